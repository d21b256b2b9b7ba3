/*
 * Marshals Pair structs to and from CDR streams and Any values, and builds a struct TypeCode with
 * two unbounded string members. The fields go out and come back in the same order, key then value,
 * so read and write must be changed together.
 */
package prinonor;

abstract public class PairHelper
{
	private static volatile org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
        if( _type == null )
        {
            synchronized(PairHelper.class)
            {
	            if( _type == null )
	            {
		            // Created once under double-checked locking; create_string_tc(0) allows
		            // strings of any length.
		            _type =
	            org.omg.CORBA.ORB.init().create_struct_tc(
						id(),"Pair",
		            new org.omg.CORBA.StructMember[]
		        	{
			            new org.omg.CORBA.StructMember(
							"key",
							org.omg.CORBA.ORB.init().create_string_tc( 0 ),
							null
		            	),
			            new org.omg.CORBA.StructMember(
							"value",
							org.omg.CORBA.ORB.init().create_string_tc( 0 ),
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
		prinonor.Pair that
	)
	{
		a.type(type());
		write(a.create_output_stream(),that);
	}

	public static prinonor.Pair extract
	(
		org.omg.CORBA.Any a
	)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream();
		// The finally closes the Any's input stream even when read throws, and an IOException from
		// close is rethrown as an unchecked RuntimeException.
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
		return "IDL:prinonor/Pair:1.0";
	}

	public static Pair read( org.omg.CORBA.portable.InputStream in )
	{
		Pair result = new Pair();
		result.key=in.read_string();
		result.value=in.read_string();
		return result;
	}

	public static void write( org.omg.CORBA.portable.OutputStream out, Pair s )
	{
		out.write_string( s.key );
		out.write_string( s.value );
	}
}
