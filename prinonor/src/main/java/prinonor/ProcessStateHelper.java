/*
 * Marshals ProcessState as a CORBA enum: write sends the state's int value as a long, and read
 * turns the long back into a constant with ProcessState.from_int, which rejects anything outside 0
 * to 3. The enum TypeCode is built once and shared.
 */
package prinonor;

abstract public class ProcessStateHelper
{
	private volatile static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type()
	{
        if( _type == null )
        {
            synchronized(ProcessStateHelper.class)
            {
	            if( _type == null )
	            {
					// Member names must stay in the same order as the int constants in
					// ProcessState, because the position in this array is the wire value: index 2
					// is WAITING, matching _WAITING = 2.
					String[] _members = new String[4];
						_members[0] = "RUNNING";
						_members[1] = "SLEEPING";
						_members[2] = "WAITING";
						_members[3] = "FINISHED";
		            _type =
	            org.omg.CORBA.ORB.init().create_enum_tc(
						id(),"ProcessState",	_members);
	            }
            }
        }
		return _type;
	}

	public static void insert
	(
		org.omg.CORBA.Any a,
		prinonor.ProcessState that
	)
	{
		a.type(type());
		write(a.create_output_stream(),that);
	}

	public static prinonor.ProcessState extract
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
		return "IDL:prinonor/ProcessState:1.0";
	}

	public static ProcessState read( org.omg.CORBA.portable.InputStream in )
	{
		return ProcessState.from_int( in.read_long() );
	}

	public static void write( org.omg.CORBA.portable.OutputStream out, ProcessState s )
	{
		out.write_long( s.value() );
	}
}
