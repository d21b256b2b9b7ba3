/*
 * Marshals UserProjects, an unbounded sequence of UserProject, as a 32-bit count followed by each
 * element through UserProjectHelper. type() builds an alias TypeCode around that sequence, and
 * insert and extract move arrays through an Any. WIOFileSystemPOA writes getProjectsFromOthers
 * results with write.
 */
package zalvoza.server.services.wioservice.idl;

/**
 * Generated from IDL alias "UserProjects".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public abstract class UserProjectsHelper
{
	/**
	 * Lazily built TypeCode. It is volatile for the double-checked locking in type().
	 */
	private volatile static org.omg.CORBA.TypeCode _type;

	public static void insert (org.omg.CORBA.Any any, zalvoza.server.services.wioservice.idl.UserProject[] s)
	{
		any.type (type ());
		write (any.create_output_stream (), s);
	}

	public static zalvoza.server.services.wioservice.idl.UserProject[] extract (final org.omg.CORBA.Any any)
	{
		// tk_null means the Any was never given a value, so extraction is refused.
		if ( any.type().kind() == org.omg.CORBA.TCKind.tk_null)
		{
			throw new org.omg.CORBA.BAD_OPERATION ("Can't extract from Any with null type.");
		}
		return read (any.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			synchronized(UserProjectsHelper.class)
			{
				if (_type == null)
				{
					// Repeats UserProjectHelper's struct layout, so a change to either must be
					// mirrored in the other.
					_type = org.omg.CORBA.ORB.init().create_alias_tc(zalvoza.server.services.wioservice.idl.UserProjectsHelper.id(), "UserProjects",org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().create_struct_tc(zalvoza.server.services.wioservice.idl.UserProjectHelper.id(),"UserProject",new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("ownerId", org.omg.CORBA.ORB.init().create_string_tc(0), null),new org.omg.CORBA.StructMember("projectId", org.omg.CORBA.ORB.init().create_string_tc(0), null)})));
				}
			}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:zalvoza/server/services/wioservice/idl/UserProjects:1.0";
	}
	public static zalvoza.server.services.wioservice.idl.UserProject[] read (final org.omg.CORBA.portable.InputStream _in)
	{
		zalvoza.server.services.wioservice.idl.UserProject[] _result;
		int length = _in.read_long();
		try
		{
			 // Guards against a count larger than the remaining bytes; for example, a count of 500
			 // with 12 bytes available throws MARSHAL. No check runs when available() is 0 or
			 // throws.
			 int available = _in.available();
			 if ( available > 0 && length > available )
				{
					throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + length);
				}
		}
		catch (java.io.IOException e)
		{
		}
		// A zero count gives an empty array with no element reads.
		_result = new zalvoza.server.services.wioservice.idl.UserProject[length];
		for (int i=0;i<_result.length;i++)
		{
			_result[i]=zalvoza.server.services.wioservice.idl.UserProjectHelper.read(_in);
		}

		return _result;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream _out, zalvoza.server.services.wioservice.idl.UserProject[] _s)
	{
		
		_out.write_long(_s.length);
		for (int i=0; i<_s.length;i++)
		{
			zalvoza.server.services.wioservice.idl.UserProjectHelper.write(_out,_s[i]);
		}

	}
}
