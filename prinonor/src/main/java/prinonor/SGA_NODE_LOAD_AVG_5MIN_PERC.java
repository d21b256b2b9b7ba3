package prinonor;

/**
 * Interface name used to obtain the average processor load within the last 5
 * minutes for the node.
 */
public interface SGA_NODE_LOAD_AVG_5MIN_PERC
{
	/**
	 * Key text only; the 5-minute load figure is a percentage.
	 */
	public final static java.lang.String value = "zalvoza_load_avg_5min_perc";
}
