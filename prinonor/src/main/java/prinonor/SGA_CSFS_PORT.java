package prinonor;

/**
 * Interface name used to obtain the cluster's CSFS port.
 */
public interface SGA_CSFS_PORT {
	/**
	 * Exact key text; a changed spelling no longer matches the entry.
	 */
	public final static java.lang.String value = "zalvoza_csfs_port";
}
