package prinonor;

/**
 * Interface name used to get if the execution is under the SGA.
 */
public interface SGA_ENABLED {
	/**
	 * The string itself is the key; alter it and lookups change.
	 */
	public final static java.lang.String value = "zalvoza_sga_enabled";
}
