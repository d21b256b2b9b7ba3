package prinonor;

/**
 * Interface name used to obtain the node name.
 */
public interface SGA_NODE_NAME
{
	/**
	 * Exact key text; note it lacks a node prefix, unlike its neighbours.
	 */
	public final static java.lang.String value = "zalvoza_name";
}
