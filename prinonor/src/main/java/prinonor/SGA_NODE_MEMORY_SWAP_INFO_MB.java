package prinonor;

/**
 * Interface name used to obtain the swap memory in Megabytes of the node.
 */
public interface SGA_NODE_MEMORY_SWAP_INFO_MB
{
	/**
	 * Key text only; the swap figure it names is in megabytes.
	 */
	public final static java.lang.String value = "zalvoza_memory_swap_info_mb";
}
