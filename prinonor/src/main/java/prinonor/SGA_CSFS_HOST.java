package prinonor;

/**
 * Interface name used to obtain the cluster's CSFS host.
 */
public interface SGA_CSFS_HOST {
	/**
	 * The string is the lookup key; editing it changes the name.
	 */
	public final static java.lang.String value = "zalvoza_csfs_host";
}
