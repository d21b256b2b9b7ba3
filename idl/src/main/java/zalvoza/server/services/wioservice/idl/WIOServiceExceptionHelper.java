/*
 * Marshals WIOServiceException as its repository id followed by its message string, and builds the
 * matching exception TypeCode once for Any support. read and write must stay mirror images: write
 * emits the id and then the message, and read checks the id before taking the message.
 */
package zalvoza.server.services.wioservice.idl;


/**
 * Generated from IDL exception "WIOServiceException".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public abstract class WIOServiceExceptionHelper
{
	/**
	 * Volatile so the double-checked locking in type() hands other threads a fully built TypeCode.
	 */
	private volatile static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			synchronized(WIOServiceExceptionHelper.class)
			{
				if (_type == null)
				{
					// A string TypeCode with bound 0 denotes an unbounded string, so message has
					// no length limit.
					_type = org.omg.CORBA.ORB.init().create_exception_tc(zalvoza.server.services.wioservice.idl.WIOServiceExceptionHelper.id(),"WIOServiceException",new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("message", org.omg.CORBA.ORB.init().create_string_tc(0), null)});
				}
			}
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any any, final zalvoza.server.services.wioservice.idl.WIOServiceException s)
	{
		any.type(type());
		write( any.create_output_stream(),s);
	}

	public static zalvoza.server.services.wioservice.idl.WIOServiceException extract (final org.omg.CORBA.Any any)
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
		return "IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0";
	}
	public static zalvoza.server.services.wioservice.idl.WIOServiceException read (final org.omg.CORBA.portable.InputStream in)
	{
		String id = in.read_string();
		// A stream whose first string is a different id is rejected with MARSHAL rather than read
		// as this type. The accepted id also becomes the exception's reason text.
		if (!id.equals(id())) throw new org.omg.CORBA.MARSHAL("wrong id: " + id);
		return new zalvoza.server.services.wioservice.idl.WIOServiceException(id, in.read_string());
	}
	public static void write (final org.omg.CORBA.portable.OutputStream out, final zalvoza.server.services.wioservice.idl.WIOServiceException s)
	{
		out.write_string(id());
		out.write_string(s.message);
	}
}
