package prinonor;

/**
 * Interface name used to get information about the Jobs.
 */
public interface SGA_JOBS_INFO {
	/**
	 * Identifies the entry by exact string; edits change the interface name.
	 */
	public final static java.lang.String value = "zalvoza_jobs_info";
}
