/*
 * Streamable holder that carries a Pair[][] NodeProperties value through an out or inout
 * parameter, passing typing and marshalling to NodePropertiesHelper.
 */
package prinonor;

public final class NodePropertiesHolder implements org.omg.CORBA.portable.Streamable
{
	public Pair[][] value;

	public NodePropertiesHolder()
	{
	}

	public NodePropertiesHolder( Pair[][] initial )
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return NodePropertiesHelper.type();
	}

	/**
	 * Replaces value with a newly read array rather than filling the old one.
	 */
	public void _read( org.omg.CORBA.portable.InputStream in )
	{
		value = NodePropertiesHelper.read(in);
	}

	public void _write( org.omg.CORBA.portable.OutputStream out )
	{
		NodePropertiesHelper.write( out, value );
	}
}
