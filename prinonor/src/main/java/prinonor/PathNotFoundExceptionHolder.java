/*
 * Streamable holder that lets a PathNotFoundException travel inside an Any or through a parameter;
 * reading and writing go through PathNotFoundExceptionHelper, which puts only the id on the wire.
 */
package prinonor;

public final class PathNotFoundExceptionHolder implements org.omg.CORBA.portable.Streamable
{
	public PathNotFoundException value;

	public PathNotFoundExceptionHolder()
	{
	}

	public PathNotFoundExceptionHolder( PathNotFoundException initial )
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return PathNotFoundExceptionHelper.type();
	}

	public void _read( org.omg.CORBA.portable.InputStream in )
	{
		value = PathNotFoundExceptionHelper.read(in);
	}

	public void _write( org.omg.CORBA.portable.OutputStream out )
	{
		PathNotFoundExceptionHelper.write( out, value );
	}
}
