/*
 * Converts between generic CORBA object references and the WIOFile interface, and supplies its
 * interface TypeCode and repository id. read and extract obtain a raw reference and pass it
 * through narrow. narrow returns the object itself when it already implements WIOFile, wraps its
 * delegate in a _WIOFileStub when _is_a confirms the id, and otherwise throws BAD_PARAM.
 * unchecked_narrow builds the stub without that check.
 */
package zalvoza.server.services.wioservice.idl;


/**
 * Generated from IDL interface "WIOFile".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public abstract class WIOFileHelper
{
	private volatile static org.omg.CORBA.TypeCode _type;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			synchronized(WIOFileHelper.class)
			{
				if (_type == null)
				{
					// Interface TypeCodes carry only the repository id and name.
					_type = org.omg.CORBA.ORB.init().create_interface_tc("IDL:zalvoza/server/services/wioservice/idl/WIOFile:1.0", "WIOFile");
				}
			}
		}
		return _type;
	}

	public static void insert (final org.omg.CORBA.Any any, final zalvoza.server.services.wioservice.idl.WIOFile s)
	{
			any.insert_Object(s);
	}
	public static zalvoza.server.services.wioservice.idl.WIOFile extract(final org.omg.CORBA.Any any)
	{
		return narrow(any.extract_Object()) ;
	}
	public static String id()
	{
		return "IDL:zalvoza/server/services/wioservice/idl/WIOFile:1.0";
	}
	public static WIOFile read(final org.omg.CORBA.portable.InputStream in)
	{
		// The stub class tells the stream which proxy type to create for the incoming reference.
		return narrow(in.read_Object(zalvoza.server.services.wioservice.idl._WIOFileStub.class));
	}
	public static void write(final org.omg.CORBA.portable.OutputStream _out, final zalvoza.server.services.wioservice.idl.WIOFile s)
	{
		_out.write_Object(s);
	}
	public static zalvoza.server.services.wioservice.idl.WIOFile narrow(final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof zalvoza.server.services.wioservice.idl.WIOFile)
		{
			return (zalvoza.server.services.wioservice.idl.WIOFile)obj;
		}
		else if (obj._is_a("IDL:zalvoza/server/services/wioservice/idl/WIOFile:1.0"))
		{
			// _is_a may contact the remote object. The new stub shares the original reference's
			// delegate, so both reach the same target.
			zalvoza.server.services.wioservice.idl._WIOFileStub stub;
			stub = new zalvoza.server.services.wioservice.idl._WIOFileStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		else
		{
			throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
		}
	}
	public static zalvoza.server.services.wioservice.idl.WIOFile unchecked_narrow(final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof zalvoza.server.services.wioservice.idl.WIOFile)
		{
			return (zalvoza.server.services.wioservice.idl.WIOFile)obj;
		}
		else
		{
			// Skips the _is_a round trip, so a reference of any type is still wrapped. The
			// ObjectImpl cast requires obj to be one.
			zalvoza.server.services.wioservice.idl._WIOFileStub stub;
			stub = new zalvoza.server.services.wioservice.idl._WIOFileStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
	}
}
