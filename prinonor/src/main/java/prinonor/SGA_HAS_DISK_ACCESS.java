package prinonor;

/**
 * Interface name used to query if the algorithm has disk access or not.
 */
public interface SGA_HAS_DISK_ACCESS {
	/**
	 * The exact text is the key; keep spelling and case stable.
	 */
	public final static java.lang.String value = "zalvoza_has_disk_access";
}
