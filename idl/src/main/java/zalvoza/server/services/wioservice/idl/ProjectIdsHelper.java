/*
 * Marshals ProjectIds, a sequence of strings, as a 32-bit count followed by each string. type()
 * builds an alias TypeCode over an unbounded string sequence, and insert and extract carry the
 * array through an Any. WIOFileSystemPOA uses write for getProjects replies.
 */
package zalvoza.server.services.wioservice.idl;

/**
 * Generated from IDL alias "ProjectIds".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public abstract class ProjectIdsHelper
{
	private volatile static org.omg.CORBA.TypeCode _type;

	public static void insert (org.omg.CORBA.Any any, java.lang.String[] s)
	{
		any.type (type ());
		write (any.create_output_stream (), s);
	}

	public static java.lang.String[] extract (final org.omg.CORBA.Any any)
	{
		// An Any with a tk_null type carries no value, so BAD_OPERATION is raised before any read.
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
			synchronized(ProjectIdsHelper.class)
			{
				if (_type == null)
				{
					_type = org.omg.CORBA.ORB.init().create_alias_tc(zalvoza.server.services.wioservice.idl.ProjectIdsHelper.id(), "ProjectIds",org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().create_string_tc(0)));
				}
			}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:zalvoza/server/services/wioservice/idl/ProjectIds:1.0";
	}
	public static java.lang.String[] read (final org.omg.CORBA.portable.InputStream _in)
	{
		java.lang.String[] _result;
		int length = _in.read_long();
		try
		{
			 int available = _in.available();
			 // A count beyond the available bytes raises MARSHAL; for example, 50 strings with 8
			 // bytes left. No check runs when available() is 0 or throws.
			 if ( available > 0 && length > available )
				{
					throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + length);
				}
		}
		catch (java.io.IOException e)
		{
		}
		// A zero count produces an empty array and reads nothing more.
		_result = new java.lang.String[length];
		for (int i=0;i<_result.length;i++)
		{
			_result[i]=_in.read_string();
		}

		return _result;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream _out, java.lang.String[] _s)
	{
		
		// The length prefix comes first. The array and its strings must be non-null.
		_out.write_long(_s.length);
		for (int i=0; i<_s.length;i++)
		{
			_out.write_string(_s[i]);
		}

	}
}
