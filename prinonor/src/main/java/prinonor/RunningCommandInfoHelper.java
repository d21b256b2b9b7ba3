/*
 * Marshals RunningCommandInfo: processData is written as a long count followed by each Dictionary,
 * then executionData as one more Dictionary, all through DictionaryHelper. read mirrors write step
 * by step, so the order processData then executionData must not change. insert and extract route
 * an Any through these, and the struct TypeCode is built once and cached.
 */
package prinonor;

abstract public class RunningCommandInfoHelper
{
	private static volatile org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
        if( _type == null )
        {
            synchronized(RunningCommandInfoHelper.class)
            {
	            if( _type == null )
	            {
		            // processData uses an anonymous unbounded sequence of DictionaryHelper.type()
		            // rather than the NodeProperties alias, while executionData rebuilds the
		            // Dictionary alias and the Pair struct inline; these inline definitions must
		            // be changed along with PairHelper and DictionaryHelper.
		            _type =
	            org.omg.CORBA.ORB.init().create_struct_tc(
						id(),"RunningCommandInfo",
		            new org.omg.CORBA.StructMember[]
		        	{
			            new org.omg.CORBA.StructMember(
							"processData",
							(	org.omg.CORBA.ORB.init().create_sequence_tc(0,prinonor.DictionaryHelper.type())
								),
							null
		            	),
			            new org.omg.CORBA.StructMember(
							"executionData",
	            org.omg.CORBA.ORB.init().create_alias_tc(
						prinonor.DictionaryHelper.id()
						,"Dictionary",
	            org.omg.CORBA.ORB.init().create_sequence_tc(0,
	            org.omg.CORBA.ORB.init().create_struct_tc(
						prinonor.PairHelper.id(),"Pair",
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
		        ))),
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
		prinonor.RunningCommandInfo that
	)
	{
		a.type(type());
		write(a.create_output_stream(),that);
	}

	public static prinonor.RunningCommandInfo extract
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
		return "IDL:prinonor/RunningCommandInfo:1.0";
	}

	public static RunningCommandInfo read( org.omg.CORBA.portable.InputStream in )
	{
		RunningCommandInfo result = new RunningCommandInfo();
		int _len1 = in.read_long();
        {
            try {
                // Length guard: if 4 bytes remain and the count reads 1000, MARSHAL is raised
                // before the array is allocated; when available() returns 0 or throws, the check
                // is skipped.
                int bound = in.available();
                if(bound > 0 && _len1 > bound)
                {
                    throw
                        new org.omg.CORBA.MARSHAL(
                    "Sequence length too large. Only " + bound +
                    " available and trying to assign " + _len1);
                }
            }
            catch(java.io.IOException e) {}
        }
		result.processData = new Pair[_len1][];
		for (int _o1 = 0;_o1 < result.processData.length; ++_o1)
			result.processData[_o1] = DictionaryHelper.read(in);
		// executionData follows the last processData entry directly, matching the order that write
		// uses.
		result.executionData = DictionaryHelper.read(in);
		return result;
	}

	public static void write( org.omg.CORBA.portable.OutputStream out, RunningCommandInfo s )
	{
		// processData must be non-null here, because its length is read without a check.
		out.write_long( s.processData.length );
		for( int i=0; i<s.processData.length; i++ )
			DictionaryHelper.write( out, s.processData[i] );
		DictionaryHelper.write(out,s.executionData);
	}
}
