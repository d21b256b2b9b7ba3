/*
 * Marshals RetrievedInfo structs: the cmdId string goes first, then the SGACommand reference
 * through SGACommandHelper, and read takes them back in the same order. insert and extract wrap
 * read and write around an Any, and the struct TypeCode is built once under double-checked
 * locking.
 */
package prinonor;

abstract public class RetrievedInfoHelper
{
	private static volatile org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
        if( _type == null )
        {
            synchronized(RetrievedInfoHelper.class)
            {
	            if( _type == null )
	            {
		            // create_interface_tc makes cmdRef an object-reference member typed by the
		            // SGACommand repository id, so this TypeCode must match what SGACommandHelper
		            // reads and writes.
		            _type =
	            org.omg.CORBA.ORB.init().create_struct_tc(
						id(),"RetrievedInfo",
		            new org.omg.CORBA.StructMember[]
		        	{
			            new org.omg.CORBA.StructMember(
							"cmdId",
							org.omg.CORBA.ORB.init().create_string_tc( 0 ),
							null
		            	),
			            new org.omg.CORBA.StructMember(
							"cmdRef",
							org.omg.CORBA.ORB.init().create_interface_tc( "IDL:prinonor/SGACommand:1.0","SGACommand" ),
							null
		            	)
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
		prinonor.RetrievedInfo that
	)
	{
		a.type(type());
		write(a.create_output_stream(),that);
	}

	public static prinonor.RetrievedInfo extract
	(
		org.omg.CORBA.Any a
	)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		try
{
			// The input stream is closed in finally whether or not read succeeds, and an
			// IOException on close becomes a RuntimeException.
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
		return "IDL:prinonor/RetrievedInfo:1.0";
	}

	public static RetrievedInfo read( org.omg.CORBA.portable.InputStream in )
	{
		RetrievedInfo result = new RetrievedInfo();
		result.cmdId=in.read_string();
		result.cmdRef=SGACommandHelper.read(in);
		return result;
	}

	public static void write( org.omg.CORBA.portable.OutputStream out, RetrievedInfo s )
	{
		out.write_string( s.cmdId );
		SGACommandHelper.write(out,s.cmdRef);
	}
}
