/*
 * Declares the fifteen operations a WIOProject object offers, implemented by the servant base
 * class and the client side. They cover path-based file and directory handling (create, get, copy,
 * move, rename, delete, exists, listing), open-file counts, the user and id, the root file, and
 * destroy. Every operation can fail with WIOServiceException, which the servant side sends back as
 * a user exception.
 */
package zalvoza.server.services.wioservice.idl;


/**
 * Generated from IDL interface "WIOProject".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:52 PM
 */

public interface WIOProjectOperations
{
	/* constants */
	/* operations  */
	void renameFile(java.lang.String path, java.lang.String newName) throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	java.lang.String getUser() throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	void deleteFile(java.lang.String path) throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	/**
	 * The result is returned as a CORBA long, which is 32 bits and maps to Java int.
	 */
	int getMaxOpenedFiles() throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	int getNumOpenedFiles() throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	zalvoza.server.services.wioservice.idl.WIOFile createDirectory(java.lang.String path) throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	/**
	 * recursive travels as a CORBA boolean after path, and the returned array is marshalled
	 * through FileInfosHelper.
	 */
	zalvoza.server.services.wioservice.idl.FileInfo[] getFilesInfo(java.lang.String path, boolean recursive) throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	void moveFile(java.lang.String fromPath, java.lang.String toPath) throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	java.lang.String getId() throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	/**
	 * The skeleton reads the three strings in the order path, type, userId, so both sides must
	 * keep that order.
	 */
	zalvoza.server.services.wioservice.idl.WIOFile createFile(java.lang.String path, java.lang.String type, java.lang.String userId) throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	void destroy() throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	void copyFile(java.lang.String fromPath, java.lang.String toPath) throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	zalvoza.server.services.wioservice.idl.WIOFile getRootFile() throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	boolean fileExists(java.lang.String path) throws zalvoza.server.services.wioservice.idl.WIOServiceException;
	zalvoza.server.services.wioservice.idl.WIOFile getFile(java.lang.String path) throws zalvoza.server.services.wioservice.idl.WIOServiceException;
}
