package prinonor;

/**
 * Interface name used to obtain the platform identifier for the node.
 */
public interface SGA_NODE_PLATFORM_ID {
	/**
	 * The string itself is the key; changes alter which entry matches.
	 */
	public final static java.lang.String value = "zalvoza_platform_id";
}
