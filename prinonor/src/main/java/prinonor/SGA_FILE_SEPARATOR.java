package prinonor;

/**
 * Interface name used to get system file separator.
 */
public interface SGA_FILE_SEPARATOR {
	/**
	 * Key string only; the separator itself is not stored here.
	 */
	public final static java.lang.String value = "zalvoza_file_separator";
}
