package prinonor;

/**
 * Interface name used to obtain the CSFS root directory.
 */
public interface SGA_CSFS_ROOT_DIR {
	/**
	 * Keep this text stable; it identifies the entry by exact string.
	 */
	public final static java.lang.String value = "zalvoza_csfs_root_dir";
}
