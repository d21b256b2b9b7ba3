package zalvoza.server.services.wioservice.idl;


/**
 * Generated from IDL interface "WIOFile".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public class _WIOFileStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements zalvoza.server.services.wioservice.idl.WIOFile
{
	/** Serial version UID. */
	private static final long serialVersionUID = 1L;
	private String[] ids = {"IDL:zalvoza/server/services/wioservice/idl/WIOFile:1.0"};
	public String[] _ids()
	{
		return ids;
	}

	public final static java.lang.Class _opsClass = zalvoza.server.services.wioservice.idl.WIOFileOperations.class;
}
