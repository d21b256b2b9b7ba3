package zalvoza.server.services.wioservice.idl;

/**
 * Generated from IDL struct "FileInfo".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public final class FileInfo
	implements org.omg.CORBA.portable.IDLEntity
{
	/** Serial version UID. */
	private static final long serialVersionUID = 1L;
	public FileInfo(){}
	public java.lang.String path = "";
	public java.lang.String name = "";
	public boolean isDirectory;
	public long size;
	public java.lang.String type = "";
	public FileInfo(java.lang.String path, java.lang.String name, boolean isDirectory, long size, java.lang.String type)
	{
		this.path = path;
		this.name = name;
		this.isDirectory = isDirectory;
		this.size = size;
		this.type = type;
	}
}
