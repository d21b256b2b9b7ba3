package prinonor;

/**
 * Interface name used to obtain the ram memory in Megabytes of the node.
 */
public interface SGA_NODE_MEMORY_RAM_INFO_MB
{
	/**
	 * Key text only; the RAM figure it names is in megabytes.
	 */
	public final static java.lang.String value = "zalvoza_memory_ram_info_mb";
}
