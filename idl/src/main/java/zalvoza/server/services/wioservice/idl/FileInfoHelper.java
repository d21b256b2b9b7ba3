/*
 * Marshals FileInfo records. write emits path, name, the directory flag, a 64-bit size and type,
 * and read consumes the same fields in the same order into a new FileInfo. type() lazily builds
 * the matching struct TypeCode. insert tags an Any with it before writing, and extract reads back
 * from the Any's input stream. FileInfosHelper reuses read and write for each element of a
 * sequence.
 */
package zalvoza.server.services.wioservice.idl;


/**
 * Generated from IDL struct "FileInfo".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public abstract class FileInfoHelper
{
	/**
	 * Cached TypeCode shared by all callers. It is checked twice around the class lock, so it is
	 * built only once even under concurrent first calls.
	 */
	private volatile static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			synchronized(FileInfoHelper.class)
			{
				if (_type == null)
				{
					// The five members listed here must keep the same order and kinds as read and
					// write, or the TypeCode will not describe the encoded bytes.
					_type = org.omg.CORBA.ORB.init().create_struct_tc(zalvoza.server.services.wioservice.idl.FileInfoHelper.id(),"FileInfo",new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("path", org.omg.CORBA.ORB.init().create_string_tc(0), null),new org.omg.CORBA.StructMember("name", org.omg.CORBA.ORB.init().create_string_tc(0), null),new org.omg.CORBA.StructMember("isDirectory", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),new org.omg.CORBA.StructMember("size", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(23)), null),new org.omg.CORBA.StructMember("type", org.omg.CORBA.ORB.init().create_string_tc(0), null)});
				}
			}
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any any, final zalvoza.server.services.wioservice.idl.FileInfo s)
	{
		any.type(type());
		write( any.create_output_stream(),s);
	}

	public static zalvoza.server.services.wioservice.idl.FileInfo extract (final org.omg.CORBA.Any any)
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
				// A failed close becomes a RuntimeException that overrides the result of read.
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
		return "IDL:zalvoza/server/services/wioservice/idl/FileInfo:1.0";
	}
	public static zalvoza.server.services.wioservice.idl.FileInfo read (final org.omg.CORBA.portable.InputStream in)
	{
		zalvoza.server.services.wioservice.idl.FileInfo result = new zalvoza.server.services.wioservice.idl.FileInfo();
		result.path=in.read_string();
		result.name=in.read_string();
		result.isDirectory=in.read_boolean();
		result.size=in.read_longlong();
		result.type=in.read_string();
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream out, final zalvoza.server.services.wioservice.idl.FileInfo s)
	{
		out.write_string(s.path);
		out.write_string(s.name);
		out.write_boolean(s.isDirectory);
		out.write_longlong(s.size);
		out.write_string(s.type);
	}
}
