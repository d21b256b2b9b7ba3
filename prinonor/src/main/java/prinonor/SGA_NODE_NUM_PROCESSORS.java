package prinonor;

/**
 * Interface name used to obtain the number of processors of the node.
 */
public interface SGA_NODE_NUM_PROCESSORS {
	/**
	 * Identifies the entry by exact text; editing it renames the interface.
	 */
	public final static java.lang.String value = "zalvoza_num_processors";
}
