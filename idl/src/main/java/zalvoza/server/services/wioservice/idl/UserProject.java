package zalvoza.server.services.wioservice.idl;

/**
 * Generated from IDL struct "UserProject".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public final class UserProject
	implements org.omg.CORBA.portable.IDLEntity
{
	/** Serial version UID. */
	private static final long serialVersionUID = 1L;
	public UserProject(){}
	public java.lang.String ownerId = "";
	public java.lang.String projectId = "";
	public UserProject(java.lang.String ownerId, java.lang.String projectId)
	{
		this.ownerId = ownerId;
		this.projectId = projectId;
	}
}
