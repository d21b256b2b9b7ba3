package prinonor;

/**
 * Interface name used to obtain the nodes' number of jobs.
 */
public interface SGA_NODE_NUMBER_OF_JOBS
{
	/**
	 * The exact string is the key; keep spelling and case stable.
	 */
	public final static java.lang.String value = "zalvoza_number_of_jobs";
}
