/*
 * Marshals RetrievedCmds, an unbounded sequence of RetrievedInfo structs, between RetrievedInfo[]
 * arrays, Any values and CDR streams. The wire form is a long count followed by each element in
 * order, each handled by RetrievedInfoHelper. The alias TypeCode is built once and cached in a
 * volatile field.
 */
package prinonor;

abstract public class RetrievedCmdsHelper
{
	private static volatile org.omg.CORBA.TypeCode _type = null;
	public static void insert( org.omg.CORBA.Any a, prinonor.RetrievedInfo[] that )
	{
        a.type(type());
        write(a.create_output_stream(),that);
	}

	public static prinonor.RetrievedInfo[] extract( org.omg.CORBA.Any a )
	{
	    // Refuses an Any with no value (kind tk_null) by throwing BAD_OPERATION.
	    if( a.type().kind() == org.omg.CORBA.TCKind.tk_null )
	    {
            throw new org.omg.CORBA.BAD_OPERATION("Can't extract from Any with null type.");
	    }
	    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
	    return read(in);
	}
	public static org.omg.CORBA.TypeCode type()
	{
        if( _type == null )
        {
            synchronized(RetrievedCmdsHelper.class)
            {
	            if( _type == null )
	            {
		            // The element struct TypeCode is spelled out inline rather than taken from
		            // RetrievedInfoHelper.type(), so its members, a cmdId string and a cmdRef
		            // SGACommand object reference, must be kept in step with RetrievedInfoHelper
		            // by hand.
		            _type =
	            org.omg.CORBA.ORB.init().create_alias_tc(
						id()
						,"RetrievedCmds",
	            org.omg.CORBA.ORB.init().create_sequence_tc(0,
	            org.omg.CORBA.ORB.init().create_struct_tc(
						prinonor.RetrievedInfoHelper.id(),"RetrievedInfo",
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
		        )));
	            }
            }
        }
		return _type;
	}

	public static String id()
	{
		return "IDL:prinonor/RetrievedCmds:1.0";
	}

	public static RetrievedInfo[] read( org.omg.CORBA.portable.InputStream in )
	{
		RetrievedInfo result[];
		int _len0 = in.read_long();
        {
            try {
                // The same length guard as the other sequence readers: with 8 bytes available and
                // a count of 100, MARSHAL is thrown; if available() returns 0 or throws, the count
                // is used as read.
                int bound = in.available();
                if(bound > 0 && _len0 > bound)
                {
                    throw
                        new org.omg.CORBA.MARSHAL(
                    "Sequence length too large. Only " + bound +
                    " available and trying to assign " + _len0);
                }
            }
            catch(java.io.IOException e) {}
        }
		result = new RetrievedInfo[_len0];
		for (int _o1 = 0;_o1 < result.length; ++_o1)
			result[_o1] = RetrievedInfoHelper.read(in);
		return result;
	}

	public static void write( org.omg.CORBA.portable.OutputStream out, RetrievedInfo[]  s)
	{
		// The count is written before the elements because read relies on it to size the array.
		out.write_long( s.length );
		for( int i=0; i<s.length; i++ )
			RetrievedInfoHelper.write( out, s[i] );
	}
}
