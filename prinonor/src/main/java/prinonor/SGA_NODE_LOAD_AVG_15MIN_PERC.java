package prinonor;

/**
 * Interface name used to obtain the average processor load within the last 15
 * minutes for the node.
 */
public interface SGA_NODE_LOAD_AVG_15MIN_PERC
{
	/**
	 * Key text only; 15-minute load figure it names is a percentage.
	 */
	public final static java.lang.String value = "zalvoza_load_avg_15min_perc";
}
