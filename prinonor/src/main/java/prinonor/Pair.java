/*
 * Plain data struct of two strings, key and value, marshalled by PairHelper in that order.
 */
package prinonor;

public final class Pair implements org.omg.CORBA.portable.IDLEntity
{
	private static final long serialVersionUID = 1L;

	public Pair()
	{
	}
	public Pair
	(
		java.lang.String _key,
		java.lang.String _value
	)
	{
		key = _key;
		value = _value;
	}
	public java.lang.String key = "";
	public java.lang.String value = "";

}
