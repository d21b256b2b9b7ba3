package zalvoza.server.services.wioservice.idl;


/**
 * Generated from IDL interface "WIOFile".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public interface WIOFileOperations
{
}
