package prinonor;

/**
 * Value used to represent the boolean false.
 */
public interface SGA_BOOLEAN_FALSE {
	/**
	 * Booleans are sent as this text; pairs with SGA_BOOLEAN_TRUE.value.
	 */
	public final static java.lang.String value = "zalvoza_false";
}
