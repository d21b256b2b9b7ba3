package zalvoza.server.services.wioservice.idl;

/**
 * Generated from IDL struct "AlgorithmInfo".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public final class AlgorithmInfo
	implements org.omg.CORBA.portable.IDLEntity
{
	/** Serial version UID. */
	private static final long serialVersionUID = 1L;
	public AlgorithmInfo(){}
	public java.lang.String name = "";
	public java.lang.String version = "";
	public AlgorithmInfo(java.lang.String name, java.lang.String version)
	{
		this.name = name;
		this.version = version;
	}
}
