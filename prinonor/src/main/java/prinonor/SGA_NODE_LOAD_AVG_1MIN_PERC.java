package prinonor;

/**
 * Interface name used to obtain the average processor load within the last 1
 * minute for the node.
 */
public interface SGA_NODE_LOAD_AVG_1MIN_PERC
{
	/**
	 * Key text only; the 1-minute load figure is a percentage.
	 */
	public final static java.lang.String value = "zalvoza_load_avg_1min_perc";
}
