package prinonor;

/**
 * Interface name used to obtain the free ram memory percentage for the node.
 */
public interface SGA_NODE_MEMORY_RAM_FREE_PERC
{
	/**
	 * Key text only; the free RAM figure it names is a percentage.
	 */
	public final static java.lang.String value = "zalvoza_memory_ram_free_perc";
}
