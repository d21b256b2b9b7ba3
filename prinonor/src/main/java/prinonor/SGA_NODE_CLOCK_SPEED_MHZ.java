package prinonor;

/**
 * Interface that represents the clock speed for the node.
 */
public interface SGA_NODE_CLOCK_SPEED_MHZ
{
	/**
	 * Key text only; the value it names is expressed in megahertz.
	 */
	public final static java.lang.String value = "zalvoza_clock_speed_mhz";
}
