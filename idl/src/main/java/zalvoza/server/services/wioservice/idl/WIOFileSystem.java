package zalvoza.server.services.wioservice.idl;

/**
 * Generated from IDL interface "WIOFileSystem".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public interface WIOFileSystem
	extends WIOFileSystemOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
