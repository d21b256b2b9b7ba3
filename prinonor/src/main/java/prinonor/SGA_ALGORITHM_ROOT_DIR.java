package prinonor;

/**
 * Interface name used to get the root directory where the algorithm is installed in the node.
 */
public interface SGA_ALGORITHM_ROOT_DIR {
	/**
	 * The exact text is the key; changing it renames the interface.
	 */
	public final static java.lang.String value = "zalvoza_algorithm_root_directory";
}
