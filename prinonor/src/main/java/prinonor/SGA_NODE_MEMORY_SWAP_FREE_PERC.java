package prinonor;

/**
 * Interface name used to obtain the free swap memory in percentage of the node.
 */
public interface SGA_NODE_MEMORY_SWAP_FREE_PERC
{
	/**
	 * Key text only; the free swap figure is a percentage.
	 */
	public final static java.lang.String value = "zalvoza_memory_swap_free_perc";
}
