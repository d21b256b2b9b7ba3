package prinonor;

/**
 * Interface name used to get the error flag.
 */
public interface SGA_ERROR_FLAG {
	/**
	 * Exact key text; renaming it changes which entry gets read.
	 */
	public final static java.lang.String value = "zalvoza_error_flag";
}
