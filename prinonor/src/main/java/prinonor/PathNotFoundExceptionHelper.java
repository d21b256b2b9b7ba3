/*
 * Marshals PathNotFoundException, which carries no fields, so its wire form is only its repository
 * id string. write emits the id, read checks the id before building the exception, and insert and
 * extract route an Any through those two.
 */
package prinonor;

abstract public class PathNotFoundExceptionHelper
{
	private static volatile org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
        if( _type == null )
        {
            synchronized(PathNotFoundExceptionHelper.class)
            {
	            if( _type == null )
	            {
		            // The empty member array gives an exception TypeCode with no fields.
		            _type =
	            org.omg.CORBA.ORB.init().create_exception_tc(
						id(),"PathNotFoundException",
		            new org.omg.CORBA.StructMember[]
		        	{
			        }
		        );
	            }
            }
        }
		return _type;
	}

	public static void insert
	(
		org.omg.CORBA.Any a,
		prinonor.PathNotFoundException that
	)
	{
		a.type(type());
		write(a.create_output_stream(),that);
	}

	public static prinonor.PathNotFoundException extract
	(
		org.omg.CORBA.Any a
	)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		try
{
			return read(in);
}
		finally
		{
			try
{
				in.close();
}
			catch(java.io.IOException ex)
			{
				throw new java.lang.RuntimeException("Unexpected exception " + ex.toString());
}
}
	}

	public static String id()
	{
		return "IDL:prinonor/PathNotFoundException:1.0";
	}

	public static PathNotFoundException read( org.omg.CORBA.portable.InputStream in )
	{
		java.lang.String id = in.read_string();
		// A different id means the stream holds some other exception, so MARSHAL is raised; an id
		// that differs only in its version suffix is rejected too.
		if(!id.equals(id())) throw new org.omg.CORBA.MARSHAL("wrong id: "+id);
		return new PathNotFoundException(id);
	}

	public static void write( org.omg.CORBA.portable.OutputStream out, PathNotFoundException s )
	{
		// Only the id is written, not the message, and read rebuilds the exception with the id as
		// its message.
		out.write_string( id() );
	}
}
