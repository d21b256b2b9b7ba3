package prinonor;

/**
 * Interface name used to set the control actions for the algorithm execution.
 */
public interface SGA_CONTROL_ACTIONS
{
	/**
	 * Only the exact string matters; keep its spelling and case unchanged.
	 */
	public final static java.lang.String value = "zalvoza_sga_control_actions";
}
