/*
 * Server-side base for WIOFile servants. _this obtains the servant's reference and narrows it to
 * WIOFile. _invoke rejects every operation name with BAD_OPERATION, since WIOFileOperations
 * declares none.
 */
package zalvoza.server.services.wioservice.idl;


/**
 * Generated from IDL interface "WIOFile".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public abstract class WIOFilePOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, zalvoza.server.services.wioservice.idl.WIOFileOperations
{
	/**
	 * Repository ids reported by _all_interfaces, whatever POA or object id is passed.
	 */
	private String[] ids = {"IDL:zalvoza/server/services/wioservice/idl/WIOFile:1.0"};
	public zalvoza.server.services.wioservice.idl.WIOFile _this()
	{
		return zalvoza.server.services.wioservice.idl.WIOFileHelper.narrow(_this_object());
	}
	public zalvoza.server.services.wioservice.idl.WIOFile _this(org.omg.CORBA.ORB orb)
	{
		return zalvoza.server.services.wioservice.idl.WIOFileHelper.narrow(_this_object(orb));
	}
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		// Every incoming request ends here because no operation names are recognised.
		throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
	{
		return ids;
	}
}
