/*
 * Declares the twelve operations a WIOFileSystem servant implements. WIOFileSystemPOA decodes
 * requests into these calls and encodes their results. Nine may raise WIOServiceException, which
 * the dispatcher turns into an exception reply. getServerVersion, checkPassword and preLogin2Web
 * have no such path.
 */
package zalvoza.server.services.wioservice.idl;


/**
 * Generated from IDL interface "WIOFileSystem".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public interface WIOFileSystemOperations
{
	/* constants */
	/* operations  */
	int getMaxWriteKb() throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	/**
	 * The result is encoded as a ProjectIds sequence, and the two arguments are read as userId
	 * then passwd.
	 */
	java.lang.String[] getProjects(java.lang.String userId, java.lang.String passwd) throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	int getMaxOpenedProjects() throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	int getNumOpenedProjects() throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	/**
	 * Declares no WIOServiceException, so an implementation failure can reach the caller only as
	 * an unchecked exception.
	 */
	java.lang.String getServerVersion();
	boolean checkPassword(java.lang.String userId, java.lang.String passwd);
	/**
	 * The returned WIOProject travels as an object reference written by WIOProjectHelper.
	 */
	zalvoza.server.services.wioservice.idl.WIOProject openProjectFromOthers(java.lang.String userId, java.lang.String passwd, java.lang.String ownerId, java.lang.String projectId) throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	int getMaxReadKb() throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	java.lang.String getSeparatorChar() throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	/**
	 * The AlgorithmInfo argument is decoded after the three strings, so parameter order matters on
	 * the wire.
	 */
	java.lang.String preLogin2Web(java.lang.String login, java.lang.String password, java.lang.String projectName, zalvoza.server.services.wioservice.idl.AlgorithmInfo algorithm);
	zalvoza.server.services.wioservice.idl.UserProject[] getProjectsFromOthers(java.lang.String userId, java.lang.String passwd) throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	zalvoza.server.services.wioservice.idl.WIOProject openProject(java.lang.String userId, java.lang.String passwd, java.lang.String projectId) throws zalvoza.server.services.wioservice.idl.WIOServiceException;
}
