/*
 * Converts sequences of Dictionary values (Pair[][]) between Java arrays, CORBA Any values and CDR
 * streams, and supplies their alias TypeCode "NodeProperties". insert sets the Any's type and then
 * fills it through write. extract and read decode a length-prefixed sequence and hand each element
 * to DictionaryHelper.
 */
package prinonor;

abstract public class NodePropertiesHelper
{
	/**
	 * Built lazily by type() and shared by every caller; volatile so that double-checked locking
	 * publishes a fully built TypeCode.
	 */
	private static volatile org.omg.CORBA.TypeCode _type = null;
	public static void insert( org.omg.CORBA.Any a, prinonor.Pair[][] that )
	{
        a.type(type());
        write(a.create_output_stream(),that);
	}

	public static prinonor.Pair[][] extract( org.omg.CORBA.Any a )
	{
	    // An Any holding no value reports kind tk_null, and extraction is refused with
	    // BAD_OPERATION in that case.
	    if( a.type().kind() == org.omg.CORBA.TCKind.tk_null )
	    {
            throw new org.omg.CORBA.BAD_OPERATION("Can't extract from Any with null type.");
	    }
	    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
	    return read(in);
	}
	public static org.omg.CORBA.TypeCode type()
	{
        // The unsynchronized check avoids taking the lock once the TypeCode exists, and the second
        // check inside the lock stops two threads from both building it; a sequence bound of 0
        // means unbounded.
        if( _type == null )
        {
            synchronized(NodePropertiesHelper.class)
            {
	            if( _type == null )
	            {
		            _type =
	            org.omg.CORBA.ORB.init().create_alias_tc(
						id()
						,"NodeProperties",
	            org.omg.CORBA.ORB.init().create_sequence_tc(0,prinonor.DictionaryHelper.type()));
	            }
            }
        }
		return _type;
	}

	public static String id()
	{
		return "IDL:prinonor/NodeProperties:1.0";
	}

	public static Pair[][] read( org.omg.CORBA.portable.InputStream in )
	{
		Pair[][] result;
		int _len0 = in.read_long();
        {
            try {
                // Guards against a bad length before allocating: if 10 bytes remain but the count
                // reads 500, MARSHAL is thrown. When available() returns 0 or throws IOException,
                // the check is skipped and the count is used as read.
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
		result = new Pair[_len0][];
		for (int _o1 = 0;_o1 < result.length; ++_o1)
			result[_o1] = DictionaryHelper.read(in);
		return result;
	}

	public static void write( org.omg.CORBA.portable.OutputStream out, Pair[][]  s)
	{
		// The element count goes first so that read knows how many Dictionary entries follow.
		out.write_long( s.length );
		for( int i=0; i<s.length; i++ )
			DictionaryHelper.write( out, s[i] );
	}
}
