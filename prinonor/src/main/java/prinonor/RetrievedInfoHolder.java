/*
 * Streamable holder for a single RetrievedInfo parameter; _read and _write go through
 * RetrievedInfoHelper, so cmdId and cmdRef move in that order.
 */
package prinonor;

public final class RetrievedInfoHolder implements org.omg.CORBA.portable.Streamable
{
	public RetrievedInfo value;

	public RetrievedInfoHolder()
	{
	}

	public RetrievedInfoHolder( RetrievedInfo initial )
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return RetrievedInfoHelper.type();
	}

	public void _read( org.omg.CORBA.portable.InputStream in )
	{
		value = RetrievedInfoHelper.read(in);
	}

	public void _write( org.omg.CORBA.portable.OutputStream out )
	{
		RetrievedInfoHelper.write( out, value );
	}
}
