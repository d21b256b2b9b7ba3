package prinonor;

/**
 * Interface name used to get the execution sandbox root directory.
 */
public interface SGA_SANDBOX_ROOT_DIR {
	/**
	 * The exact text is the key; keep its spelling unchanged.
	 */
	public final static java.lang.String value = "zalvoza_sandbox_root_directory";
}
