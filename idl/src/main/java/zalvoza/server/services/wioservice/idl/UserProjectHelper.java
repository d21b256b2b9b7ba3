/*
 * Marshals UserProject values. write emits ownerId then projectId as strings, and read consumes
 * them in that order into a fresh UserProject. insert tags an Any with the TypeCode from type()
 * before writing, and extract reads back through the Any's input stream. UserProjectsHelper
 * applies read and write to each element.
 */
package zalvoza.server.services.wioservice.idl;


/**
 * Generated from IDL struct "UserProject".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public abstract class UserProjectHelper
{
	/**
	 * volatile lets the double-checked test in type() skip the lock once the TypeCode is
	 * published.
	 */
	private volatile static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			synchronized(UserProjectHelper.class)
			{
				if (_type == null)
				{
					// The two members must match read and write in name and order.
					_type = org.omg.CORBA.ORB.init().create_struct_tc(zalvoza.server.services.wioservice.idl.UserProjectHelper.id(),"UserProject",new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("ownerId", org.omg.CORBA.ORB.init().create_string_tc(0), null),new org.omg.CORBA.StructMember("projectId", org.omg.CORBA.ORB.init().create_string_tc(0), null)});
				}
			}
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any any, final zalvoza.server.services.wioservice.idl.UserProject s)
	{
		any.type(type());
		write( any.create_output_stream(),s);
	}

	public static zalvoza.server.services.wioservice.idl.UserProject extract (final org.omg.CORBA.Any any)
	{
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		try
		{
			return read (in);
		}
		finally
		{
			try
			{
				// If closing fails, the RuntimeException thrown here replaces the value or error
				// from read.
				in.close();
			}
			catch (java.io.IOException e)
			{
			throw new RuntimeException("Unexpected exception " + e.toString() );
			}
		}
	}

	public static String id()
	{
		return "IDL:zalvoza/server/services/wioservice/idl/UserProject:1.0";
	}
	public static zalvoza.server.services.wioservice.idl.UserProject read (final org.omg.CORBA.portable.InputStream in)
	{
		zalvoza.server.services.wioservice.idl.UserProject result = new zalvoza.server.services.wioservice.idl.UserProject();
		result.ownerId=in.read_string();
		result.projectId=in.read_string();
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream out, final zalvoza.server.services.wioservice.idl.UserProject s)
	{
		out.write_string(s.ownerId);
		out.write_string(s.projectId);
	}
}
