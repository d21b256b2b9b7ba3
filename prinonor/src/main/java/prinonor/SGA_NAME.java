package prinonor;

/**
 * Interface name used to get the SGA name.
 */
public interface SGA_NAME {
	/**
	 * The string is the key; a changed spelling names another entry.
	 */
	public final static java.lang.String value = "zalvoza_sga_name";
}
