/*
 * Streamable holder for a RetrievedInfo[] parameter; _read replaces value with a new array from
 * RetrievedCmdsHelper, and _write sends the count followed by each element.
 */
package prinonor;

public final class RetrievedCmdsHolder implements org.omg.CORBA.portable.Streamable
{
	public RetrievedInfo[] value;

	public RetrievedCmdsHolder()
	{
	}

	public RetrievedCmdsHolder( RetrievedInfo[] initial )
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return RetrievedCmdsHelper.type();
	}

	public void _read( org.omg.CORBA.portable.InputStream in )
	{
		value = RetrievedCmdsHelper.read(in);
	}

	public void _write( org.omg.CORBA.portable.OutputStream out )
	{
		RetrievedCmdsHelper.write( out, value );
	}
}
