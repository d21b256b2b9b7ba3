/*
 * Acts as the client-side proxy for the WIOProject CORBA interface: each operation either marshals
 * its arguments into a request, sends it through the ORB and unmarshals the reply, or, when the
 * target is co-located, calls the servant object directly. Every operation runs the same loop: it
 * asks _is_local, takes the remote or the local path, and starts over when the ORB signals a
 * remarshal or refuses direct dispatch. A WIOServiceException reaches the caller on both paths,
 * and any other user-exception id becomes a RuntimeException. Streams belong to a single call and
 * are closed or released in finally blocks before the method returns or throws.
 */
package zalvoza.server.services.wioservice.idl;

import java.io.IOException;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

/**
 * Every inherited call used below (_is_local, _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke) goes through the ObjectImpl delegate, so a delegate
 * must be attached before any operation of this stub is invoked.
 */
public class _WIOProjectStub extends ObjectImpl implements WIOProject {

	private static final long serialVersionUID = 1L;

	/**
	 * Leaves the delegate unset; it has to be supplied through _set_delegate before the first
	 * operation, or the inherited ObjectImpl calls fail.
	 */
	public _WIOProjectStub() {
	}

	/**
	 * Holds the one repository id of WIOProject; the ORB compares it with type ids when checking
	 * or narrowing a reference, so it must equal the repository id of the IDL interface exactly.
	 */
	private String[] ids = { "IDL:zalvoza/server/services/wioservice/idl/WIOProject:1.0" };

	/**
	 * returns an array with all ids for this interface.
	 */
	public String[] _ids() {
		// Returns the field itself rather than a copy, so callers must not change the array's
		// contents.
		return ids;
	}

	/**
	 * Passed to _servant_preinvoke as the type a co-located servant must have, which is what lets
	 * each local path cast _so.servant to WIOProjectOperations.
	 */
	public static final Class _opsClass = WIOProjectOperations.class;

	/**
	 * Sends path and then newName as two strings, and the server reads them back in that order, so
	 * the write order must not change; a normal empty reply means the rename succeeded.
	 */
	public void renameFile(String path, String newName) throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		// The loop exists only for retries: the remote path loops after a RemarshalException and
		// the local path after _servant_preinvoke returns null, while every other outcome returns
		// or throws.
		while (true) {
			// _is_local is asked again on each pass, so a retry can switch between remote and
			// co-located dispatch when the ORB's view of the target changes.
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					// The operation name must match the IDL operation and the name given to
					// _servant_preinvoke below; true requests a reply, so _invoke waits for the
					// server's answer or exception.
					_os = this._request("renameFile", true);
					_os.write_string(path);
					_os.write_string(newName);
					// Arguments must all be written before this call; a normal reply yields _is, a
					// user exception arrives as ApplicationException, and a location forward or
					// similar condition arrives as RemarshalException.
					_is = _invoke(_os);
					// Reached only on a normal reply; the empty RemarshalException catch that
					// follows swallows the exception so the while loop builds and sends the whole
					// request again, arguments included.
					return;
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					// Repository id of the exception the server raised, taken before the exception
					// body is read from its stream.
					String _id = _ax.getId();
					try {
						// WIOServiceException is the only exception this operation declares, so
						// its id is the single case unmarshalled from the reply body; the helper
						// reads the exception's fields from that stream.
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							// Any other user-exception id lies outside this operation's contract
							// and is wrapped in an unchecked RuntimeException that carries the id
							// in its message.
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							// Runs after either throw above and closes the exception body stream;
							// if the close fails, the RuntimeException thrown here replaces the
							// exception that was in flight.
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					// _os stays null when _request itself threw, so the stream is closed only when
					// it was created.
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					// Runs on return, retry and throw alike; _releaseReply is called even with a
					// null _is, since _invoke may have thrown before assigning it.
					this._releaseReply(_is);
				}
			} else {
				// Local path: the ORB hands back the servant for this operation, or null when it
				// will not allow direct dispatch right now.
				ServantObject _so = _servant_preinvoke("renameFile", this._opsClass);
				if (_so == null) {
					// A null servant re-enters the loop, which asks _is_local again and may take
					// the remote path instead.
					continue;
				}
				// The cast holds because _opsClass was passed as the expected servant type in the
				// preinvoke call.
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					_localServant.renameFile(path, newName);
					// Completion is reported only when the ORB's ServantObject is a
					// ServantObjectExt; with a plain ServantObject these notifications are
					// skipped.
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					// The declared exception, runtime exceptions and errors are each reported to
					// the ORB as an exceptional completion and then rethrown unchanged, so the
					// caller receives the servant's own exception object.
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					// Every successful _servant_preinvoke must be paired with _servant_postinvoke;
					// the finally block makes that hold after a return and after each rethrow.
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Writes no arguments; the reply body is a single string, read with read_string on the remote
	 * path or returned by the servant on the local one.
	 */
	public String getUser() throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("getUser", true);
					_is = _invoke(_os);
					// The string is unmarshalled before the outer finally releases the reply,
					// because the return expression is evaluated before finally blocks run.
					return _is.read_string();
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					this._releaseReply(_is);
				}
			} else {
				// Same local dispatch as in renameFile; the operation name passed here must match
				// the one given to _request above.
				ServantObject _so = _servant_preinvoke("getUser", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					String _result = _localServant.getUser();
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends one string, the path, and expects an empty reply; a WIOServiceException from the
	 * server is rethrown as the declared exception.
	 */
	public void deleteFile(String path) throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("deleteFile", true);
					// path is the request's only argument, so it must be written before _invoke
					// sends the request.
					_os.write_string(path);
					_is = _invoke(_os);
					return;
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					// Also runs when WIOServiceExceptionHelper throws, so the reply is released on
					// the exception path as well.
					this._releaseReply(_is);
				}
			} else {
				ServantObject _so = _servant_preinvoke("deleteFile", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					// Called directly on the servant with the caller's argument, with nothing
					// marshalled on this path.
					_localServant.deleteFile(path);
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * The reply is an IDL long, which read_long returns as a 32-bit Java int, so the value is
	 * limited to the int range.
	 */
	public int getMaxOpenedFiles() throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("getMaxOpenedFiles", true);
					_is = _invoke(_os);
					// Read before the outer finally releases the reply; nothing else is taken from
					// the stream.
					return _is.read_long();
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					this._releaseReply(_is);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getMaxOpenedFiles", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					int _result = _localServant.getMaxOpenedFiles();
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Fetched by its own request, separate from getMaxOpenedFiles, so a caller comparing the two
	 * counts gets values taken at two different moments.
	 */
	public int getNumOpenedFiles() throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("getNumOpenedFiles", true);
					_is = _invoke(_os);
					// Read as an IDL long into a Java int, exactly as in getMaxOpenedFiles.
					return _is.read_long();
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					this._releaseReply(_is);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getNumOpenedFiles", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					int _result = _localServant.getNumOpenedFiles();
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends the path and receives a WIOFile, which WIOFileHelper reads from the reply on the
	 * remote path.
	 */
	public zalvoza.server.services.wioservice.idl.WIOFile createDirectory(String path) throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("createDirectory", true);
					_os.write_string(path);
					_is = _invoke(_os);
					// The WIOFile must be read here, inside the try, because the finally below
					// releases the reply stream once the method returns.
					return WIOFileHelper.read(_is);
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					this._releaseReply(_is);
				}
			} else {
				ServantObject _so = _servant_preinvoke("createDirectory", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					// On the local path the servant's WIOFile is returned as is, with no
					// marshalling.
					zalvoza.server.services.wioservice.idl.WIOFile _result = _localServant.createDirectory(path);
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Writes path and then the recursive flag, in the order the server reads them; the reply
	 * carries a sequence of FileInfo entries.
	 */
	public zalvoza.server.services.wioservice.idl.FileInfo[] getFilesInfo(String path, boolean recursive) throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("getFilesInfo", true);
					_os.write_string(path);
					// The boolean travels as a separate argument after the string; swapping these
					// two writes would change how the server decodes the request.
					_os.write_boolean(recursive);
					_is = _invoke(_os);
					// FileInfosHelper reads the whole sequence, taking its length from the stream,
					// so an empty result arrives as a zero-length array.
					return FileInfosHelper.read(_is);
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					this._releaseReply(_is);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getFilesInfo", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					// The servant's array is returned directly on the local path, so the caller
					// receives the same array object the servant produced.
					zalvoza.server.services.wioservice.idl.FileInfo[] _result = _localServant.getFilesInfo(path, recursive);
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends fromPath and then toPath, the same layout as copyFile; the order decides which path is
	 * the source on the server.
	 */
	public void moveFile(String fromPath, String toPath) throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("moveFile", true);
					_os.write_string(fromPath);
					_os.write_string(toPath);
					_is = _invoke(_os);
					return;
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					this._releaseReply(_is);
				}
			} else {
				ServantObject _so = _servant_preinvoke("moveFile", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					// fromPath and toPath reach the servant in the same order as on the remote
					// path.
					_localServant.moveFile(fromPath, toPath);
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Writes no arguments and reads a single string from the reply, with the same layout as
	 * getUser.
	 */
	public String getId() throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("getId", true);
					_is = _invoke(_os);
					// Read before the finally releases the reply stream.
					return _is.read_string();
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					this._releaseReply(_is);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getId", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					String _result = _localServant.getId();
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends three strings in the order path, type, userId, and the server reads them in that
	 * order; the reply is a WIOFile read by WIOFileHelper.
	 */
	public zalvoza.server.services.wioservice.idl.WIOFile createFile(String path, String type, String userId) throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("createFile", true);
					_os.write_string(path);
					_os.write_string(type);
					// userId is written last, so the other two strings must already be on the
					// stream.
					_os.write_string(userId);
					_is = _invoke(_os);
					return WIOFileHelper.read(_is);
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					this._releaseReply(_is);
				}
			} else {
				ServantObject _so = _servant_preinvoke("createFile", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					// All three arguments reach the servant in the same order as on the remote
					// path.
					zalvoza.server.services.wioservice.idl.WIOFile _result = _localServant.createFile(path, type, userId);
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Writes no arguments and expects an empty reply; the stub's own delegate is left untouched by
	 * the call.
	 */
	public void destroy() throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("destroy", true);
					_is = _invoke(_os);
					return;
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					this._releaseReply(_is);
				}
			} else {
				ServantObject _so = _servant_preinvoke("destroy", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					// On the local path the servant's destroy runs in the caller's thread before
					// postinvoke.
					_localServant.destroy();
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends fromPath and then toPath with the same two-string layout as moveFile; a normal empty
	 * reply means the copy completed.
	 */
	public void copyFile(String fromPath, String toPath) throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("copyFile", true);
					_os.write_string(fromPath);
					_os.write_string(toPath);
					_is = _invoke(_os);
					return;
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					this._releaseReply(_is);
				}
			} else {
				ServantObject _so = _servant_preinvoke("copyFile", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					// Arguments pass straight to the servant, in the same order as in the remote
					// request.
					_localServant.copyFile(fromPath, toPath);
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Writes no arguments; the reply holds a single WIOFile that WIOFileHelper reads.
	 */
	public zalvoza.server.services.wioservice.idl.WIOFile getRootFile() throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("getRootFile", true);
					_is = _invoke(_os);
					// Read before the reply stream is released in the finally below.
					return WIOFileHelper.read(_is);
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					this._releaseReply(_is);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getRootFile", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					zalvoza.server.services.wioservice.idl.WIOFile _result = _localServant.getRootFile();
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends the path and reads a single boolean; a WIOServiceException is raised separately from a
	 * false result.
	 */
	public boolean fileExists(String path) throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("fileExists", true);
					_os.write_string(path);
					_is = _invoke(_os);
					// read_boolean decodes the one-octet IDL boolean that makes up the entire
					// reply body.
					return _is.read_boolean();
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					this._releaseReply(_is);
				}
			} else {
				ServantObject _so = _servant_preinvoke("fileExists", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					// The servant's boolean is returned as is, after completion is reported to the
					// ORB.
					boolean _result = _localServant.fileExists(path);
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends the path and receives a WIOFile through WIOFileHelper, with the same layout as
	 * createDirectory.
	 */
	public zalvoza.server.services.wioservice.idl.WIOFile getFile(String path) throws zalvoza.server.services.wioservice.idl.WIOServiceException {
		while (true) {
			if (!this._is_local()) {
				InputStream _is = null;
				OutputStream _os = null;
				try {
					_os = this._request("getFile", true);
					_os.write_string(path);
					_is = _invoke(_os);
					// Read inside the try so the reply is still open; the finally releases it
					// after the value is built.
					return WIOFileHelper.read(_is);
				} catch (RemarshalException _rx) {} catch (ApplicationException _ax) {
					String _id = _ax.getId();
					try {
						if (_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
							throw WIOServiceExceptionHelper.read(_ax.getInputStream());
						} else {
							throw new RuntimeException("Unexpected exception " + _id);
						}
					} finally {
						try {
							_ax.getInputStream().close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
				} finally {
					if (_os != null) {
						try {
							_os.close();
						} catch (IOException e) {
							throw new RuntimeException("Unexpected exception " + e.toString());
						}
					}
					this._releaseReply(_is);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getFile", this._opsClass);
				if (_so == null) {
					continue;
				}
				zalvoza.server.services.wioservice.idl.WIOProjectOperations _localServant = (zalvoza.server.services.wioservice.idl.WIOProjectOperations) _so.servant;
				try {
					// The servant's WIOFile is returned directly on the local path, with the same
					// completion and exception handling as every other operation.
					zalvoza.server.services.wioservice.idl.WIOFile _result = _localServant.getFile(path);
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).normalCompletion();
					}
					return _result;
				} catch (zalvoza.server.services.wioservice.idl.WIOServiceException ex) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(ex);
					}
					throw ex;
				} catch (RuntimeException re) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(re);
					}
					throw re;
				} catch (Error err) {
					if (_so instanceof ServantObjectExt) {
						((ServantObjectExt) _so).exceptionalCompletion(err);
					}
					throw err;
				} finally {
					this._servant_postinvoke(_so);
				}
			}
		}
	}
} // class _WIOProjectStub
