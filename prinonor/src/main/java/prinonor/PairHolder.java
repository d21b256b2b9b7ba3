/*
 * Streamable holder for a single Pair passed through a parameter; all typing and marshalling go to
 * PairHelper.
 */
package prinonor;

public final class PairHolder implements org.omg.CORBA.portable.Streamable
{
	public Pair value;

	public PairHolder()
	{
	}

	public PairHolder( Pair initial )
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return PairHelper.type();
	}

	public void _read( org.omg.CORBA.portable.InputStream in )
	{
		value = PairHelper.read(in);
	}

	public void _write( org.omg.CORBA.portable.OutputStream out )
	{
		PairHelper.write( out, value );
	}
}
