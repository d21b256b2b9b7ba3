package prinonor;

/**
 * Value used to represent the boolean true.
 */
public interface SGA_BOOLEAN_TRUE {
	/**
	 * Text form of true; pairs with SGA_BOOLEAN_FALSE.value, not Java booleans.
	 */
	public final static java.lang.String value = "zalvoza_true";
}
