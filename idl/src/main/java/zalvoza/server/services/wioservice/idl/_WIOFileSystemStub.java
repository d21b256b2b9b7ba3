/*
 * Lets a caller use the WIOFileSystem interface without knowing where it runs: each method either
 * marshals its arguments into a CORBA request and reads the typed reply, or calls a
 * WIOFileSystemOperations servant directly when the object lives in this process. Every method
 * runs the same loop: while the reference is remote it sends a two-way request with _request and
 * _invoke and retries on RemarshalException; while it is local it asks _servant_preinvoke for the
 * servant and loops again if none is given. Server-raised user exceptions are matched by
 * repository id and rebuilt as WIOServiceException or turned into RuntimeException. Each local
 * call is bracketed by _servant_preinvoke and _servant_postinvoke, with the outcome reported to
 * ServantObjectExt when the ORB supplies one.
 */
package zalvoza.server.services.wioservice.idl;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;

/**
 * Generated from IDL definition of interface "WIOFileSystem".
 */
public class _WIOFileSystemStub extends ObjectImpl
        implements WIOFileSystem {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the single repository id of the interface this reference implements; _ids hands this
     * array back as the reference's type list.
     */
    private String[] ids = {
        "IDL:zalvoza/server/services/wioservice/idl/WIOFileSystem:1.0"
    };

    @Override
    public String[] _ids() {
        return ids;
    }

    
    /**
     * Passed to _servant_preinvoke as the expected servant type, which is what lets each method
     * cast the returned servant to WIOFileSystemOperations.
     */
    static public final Class _opsClass =
            WIOFileSystemOperations.class;

    /**
     * The method <code>getMaxWriteKb</code>.
     * @throws WIOServiceException
     */
    @Override
    public int getMaxWriteKb()
            throws WIOServiceException {
        // Assigned only on the local path. The loop is left only by a return, a throw or the break
        // after a non-null servant, so _so is non-null once the loop ends.
        ServantObject _so;
        // Runs until the call completes. A remarshal on the remote path, or a null servant on the
        // local path, sends control back here so that _is_local is checked again, because the
        // reference may change between local and remote between tries.
        while (true) {
            if (!_is_local()) {
                InputStream _is = null;
                OutputStream _os = null;

                try {
                    // The true flag requests a two-way call, so _invoke waits for the reply and
                    // returns its stream. This operation takes no arguments, so nothing is written
                    // after the request header.
                    _os = super._request("getMaxWriteKb",true);
                    _is = super._invoke(_os);
                    // The IDL long is a 32-bit value, read straight into a Java int.
                    return _is.read_long();
                } catch(RemarshalException _rx) {
                } catch(ApplicationException _ax) {
                    // ApplicationException carries a user exception raised by the server. Its
                    // repository id decides which type is read from the exception's own input
                    // stream.
                    String _id = _ax.getId();
                    try {
                        if(_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
                            // The id matches the only user exception this operation declares, so
                            // its helper rebuilds it and it is rethrown as the checked
                            // WIOServiceException.
                            throw WIOServiceExceptionHelper.read(_ax.getInputStream());
                        } else {
                            // Any other id is outside this operation's signature, so it surfaces
                            // as an unchecked RuntimeException that names the id.
                            throw new RuntimeException("Unexpected exception "+ _id);
                        }
                    } finally {
                        // Closes the exception stream after either throw above. If the close
                        // fails, the RuntimeException thrown here replaces the exception that was
                        // on its way out.
                        try {
                            _ax.getInputStream().close();
                        } catch(java.io.IOException _ex) {
                            throw new RuntimeException("Unexpected exception "+ _ex.toString());
                        }
                    }
                } finally {
                    try {
                        // _os is still null when _request itself threw, hence the null check.
                        if(_os != null) _os.close();
                    } catch(java.io.IOException _ex) {
                        // Because this runs in finally, throwing here replaces whatever the try
                        // block was producing, including a value that had already been read.
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                    // Returns the reply stream to the ORB on every exit. _is is still null when
                    // _invoke threw, as in the remarshal case.
                    super._releaseReply(_is);
                }
                // remarshal requested: try the request again
                continue;
            }
            // Asks the ORB for a local servant of type _opsClass. A null result means none can
            // serve this call now, so the loop goes round and rechecks locality.
            _so = super._servant_preinvoke("getMaxWriteKb",_opsClass);
            if(_so != null) {
                break;
            }
        }
        // The cast holds because _opsClass was given to _servant_preinvoke as the expected type.
        WIOFileSystemOperations _localServant = (WIOFileSystemOperations)_so.servant;
        try {
            try {
                // Calls the servant directly with no marshalling. Normal completion is reported
                // only after the servant has returned.
                int _result = _localServant.getMaxWriteKb();
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
                return _result;
            } catch(WIOServiceException ex) {
                // Each kind of throwable is reported as an exceptional completion and then
                // rethrown unchanged. WIOServiceException needs its own clause because it is a
                // checked exception.
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
                throw ex;
            } catch(RuntimeException re) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
                throw re;
            } catch(Error err) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
                throw err;
            }
            } finally {
            // Pairs with the successful _servant_preinvoke above and runs whether the servant
            // returned or threw.
            super._servant_postinvoke(_so);
        }
    }

    /**
     * The method <code>getProjects</code>.
     * @param userId
     * @param passwd
     * @throws WIOServiceException
     */
    @Override
    public String[] getProjects(String userId,String passwd)
            throws WIOServiceException {
        // Same remote and local loop as getMaxWriteKb, plus two string arguments carried in the
        // request.
        ServantObject _so;
        while (true) {
            if (!_is_local()) {
                InputStream _is = null;
                OutputStream _os = null;

                try {
                    // Arguments follow the header in parameter order, userId and then passwd. The
                    // receiver has to read them in that same order.
                    _os = super._request("getProjects",true);
                        // process input parameter userId
                        _os.write_string(userId);
                        // process input parameter passwd
                        _os.write_string(passwd);
                    // Only after both strings are written is the request sent. Sending earlier
                    // would give the server a request without its arguments.
                    _is = super._invoke(_os);

                    // The reply body is a sequence that ProjectIdsHelper decodes into a String
                    // array.
                    return ProjectIdsHelper.read(_is);
                } catch(RemarshalException _rx) {
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    try {
                        // WIOServiceException is the only user exception getProjects declares, so
                        // only its id is rebuilt as a checked exception.
                        if(_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
                            throw WIOServiceExceptionHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception "+ _id);
                        }
                    } finally {
                        try {
                            // The exception stream is closed whether the rebuild succeeded or
                            // threw.
                            _ax.getInputStream().close();
                        } catch(java.io.IOException _ex) {
                            throw new RuntimeException("Unexpected exception "+ _ex.toString());
                        }
                    }
                } finally {
                    try {
                        if(_os != null) _os.close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                    // The reply stream is released even when the request was cut short by a
                    // remarshal or a user exception.
                    super._releaseReply(_is);
                }
                // remarshal requested: try the request again
                continue;
            }
            // The operation name must match the one given to _request, so that the local and
            // remote paths refer to the same operation.
            _so = super._servant_preinvoke("getProjects",_opsClass);
            if(_so != null) {
                break;
            }
        }
        WIOFileSystemOperations _localServant = (WIOFileSystemOperations)_so.servant;
        try {
            try {
                // The local servant gets the same String objects the remote path would have
                // marshalled. The stub makes no copy of them.
                String[] _result = _localServant.getProjects(userId,passwd);
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
                return _result;
            } catch(WIOServiceException ex) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
                throw ex;
            } catch(RuntimeException re) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
                throw re;
            } catch(Error err) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
                throw err;
            }
            } finally {
            // Runs on every exit from the local call, keeping it paired with the earlier
            // _servant_preinvoke.
            super._servant_postinvoke(_so);
        }
    }

    /**
     * The method <code>getMaxOpenedProjects</code>.
     * @throws WIOServiceException
     */
    @Override
    public int getMaxOpenedProjects()
            throws WIOServiceException {
        // Same shape as getMaxWriteKb: no arguments, an int result and WIOServiceException as the
        // only declared user exception.
        ServantObject _so;
        while (true) {
            if (!_is_local()) {
                InputStream _is = null;
                OutputStream _os = null;

                try {
                    _os = super._request("getMaxOpenedProjects",true);
                    _is = super._invoke(_os);
                    // A 32-bit IDL long is read into an int, the same way as for the other size
                    // and count queries.
                    return _is.read_long();
                } catch(RemarshalException _rx) {
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    try {
                        // The repository id is matched by exact string comparison, so any
                        // difference in the id sends the exception down the RuntimeException
                        // branch.
                        if(_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
                            throw WIOServiceExceptionHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception "+ _id);
                        }
                    } finally {
                        try {
                            _ax.getInputStream().close();
                        } catch(java.io.IOException _ex) {
                            throw new RuntimeException("Unexpected exception "+ _ex.toString());
                        }
                    }
                } finally {
                    try {
                        if(_os != null) _os.close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                    super._releaseReply(_is);
                }
                // remarshal requested: try the request again
                continue;
            }
            // A null servant loops back to the _is_local test instead of failing.
            _so = super._servant_preinvoke("getMaxOpenedProjects",_opsClass);
            if(_so != null) {
                break;
            }
        }
        WIOFileSystemOperations _localServant = (WIOFileSystemOperations)_so.servant;
        try {
            try {
                // Normal completion is reported only after the servant has returned its value.
                int _result = _localServant.getMaxOpenedProjects();
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
                return _result;
            } catch(WIOServiceException ex) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
                throw ex;
            } catch(RuntimeException re) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
                throw re;
            } catch(Error err) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
                throw err;
            }
            } finally {
            // Always releases what _servant_preinvoke acquired for this call.
            super._servant_postinvoke(_so);
        }
    }

    /**
     * The method <code>getNumOpenedProjects</code>.
     * @throws WIOServiceException
     */
    @Override
    public int getNumOpenedProjects()
            throws WIOServiceException {
        // Follows the same zero-argument, int-returning pattern as getMaxOpenedProjects.
        ServantObject _so;
        while (true) {
            if (!_is_local()) {
                InputStream _is = null;
                OutputStream _os = null;

                try {
                    _os = super._request("getNumOpenedProjects",true);
                    _is = super._invoke(_os);
                    // The reply holds nothing but the int result.
                    return _is.read_long();
                } catch(RemarshalException _rx) {
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    try {
                        if(_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
                            throw WIOServiceExceptionHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception "+ _id);
                        }
                    } finally {
                        try {
                            _ax.getInputStream().close();
                        } catch(java.io.IOException _ex) {
                            throw new RuntimeException("Unexpected exception "+ _ex.toString());
                        }
                    }
                } finally {
                    try {
                        if(_os != null) _os.close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                    super._releaseReply(_is);
                }
                // remarshal requested: try the request again
                continue;
            }
            // Uses this method's own operation name, which keeps local dispatch tied to the
            // matching remote operation.
            _so = super._servant_preinvoke("getNumOpenedProjects",_opsClass);
            if(_so != null) {
                break;
            }
        }
        WIOFileSystemOperations _localServant = (WIOFileSystemOperations)_so.servant;
        try {
            try {
                // The local result is returned as is, with no marshalling round trip.
                int _result = _localServant.getNumOpenedProjects();
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
                return _result;
            } catch(WIOServiceException ex) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
                throw ex;
            } catch(RuntimeException re) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
                throw re;
            } catch(Error err) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
                throw err;
            }
            } finally {
            super._servant_postinvoke(_so);
        }
    }

    /**
     * The method <code>getServerVersion</code>.
     */
    @Override
    public String getServerVersion() {
        // This operation declares no user exception, so any ApplicationException is handled
        // differently from the methods above.
        ServantObject _so;
        while (true) {
            if (!_is_local()) {
                InputStream _is = null;
                OutputStream _os = null;

                try {
                    _os = super._request("getServerVersion",true);
                    _is = super._invoke(_os);
                    // The reply is a single string read with read_string.
                    return _is.read_string();
                } catch(RemarshalException _rx) {
                } catch(ApplicationException _ax) {
                    // With no declared user exception, every id is unexpected. The exception
                    // stream is closed first and the id is kept for the message.
                    String _id = _ax.getId();
                    try {
                        _ax.getInputStream().close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                        // Reached only after a successful close. A failed close throws its own
                        // RuntimeException, and this line is skipped.
                        throw new RuntimeException("Unexpected exception "+ _id);
                } finally {
                    try {
                        if(_os != null) _os.close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                    super._releaseReply(_is);
                }
                // remarshal requested: try the request again
                continue;
            }
            _so = super._servant_preinvoke("getServerVersion",_opsClass);
            if(_so != null) {
                break;
            }
        }
        WIOFileSystemOperations _localServant = (WIOFileSystemOperations)_so.servant;
        try {
            try {
                // The signature declares no checked exception, so only RuntimeException and Error
                // are reported as exceptional completions.
                String _result = _localServant.getServerVersion();
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
                return _result;
            } catch(RuntimeException re) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
                throw re;
            } catch(Error err) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
                throw err;
            }
            } finally {
            // Releases the servant after the direct call, whatever its outcome.
            super._servant_postinvoke(_so);
        }
    }

    /**
     * The method <code>checkPassword</code>.
     * @param userId
     * @param passwd
     */
    @Override
    public boolean checkPassword(String userId,String passwd) {
        // Sends a user id and password and returns the server's boolean answer. Like
        // getServerVersion, it declares no user exception.
        ServantObject _so;
        while (true) {
            if (!_is_local()) {
                InputStream _is = null;
                OutputStream _os = null;

                try {
                    // Writes userId before passwd. Both are strings, so if the two sides disagreed
                    // on the order nothing would fail while marshalling.
                    _os = super._request("checkPassword",true);
                        // process input parameter userId
                        _os.write_string(userId);
                        // process input parameter passwd
                        _os.write_string(passwd);
                    _is = super._invoke(_os);
                    // read_boolean decodes the single boolean value the server sends back.
                    return _is.read_boolean();
                } catch(RemarshalException _rx) {
                } catch(ApplicationException _ax) {
                    // Any user exception from the server becomes a RuntimeException carrying its
                    // id, because this operation declares none.
                    String _id = _ax.getId();
                    try {
                        _ax.getInputStream().close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                        throw new RuntimeException("Unexpected exception "+ _id);
                } finally {
                    try {
                        if(_os != null) _os.close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                    super._releaseReply(_is);
                }
                // remarshal requested: try the request again
                continue;
            }
            // The same operation name is used for local dispatch as for the remote request.
            _so = super._servant_preinvoke("checkPassword",_opsClass);
            if(_so != null) {
                break;
            }
        }
        WIOFileSystemOperations _localServant = (WIOFileSystemOperations)_so.servant;
        try {
            try {
                // The servant receives both strings directly, and its boolean is passed straight
                // back.
                boolean _result = _localServant.checkPassword(userId,passwd);
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
                return _result;
            } catch(RuntimeException re) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
                throw re;
            } catch(Error err) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
                throw err;
            }
            } finally {
            // Always paired with the preceding _servant_preinvoke.
            super._servant_postinvoke(_so);
        }
    }

    /**
     * The method <code>openProjectFromOthers</code>.
     * @param userId
     * @param passwd
     * @param ownerId
     * @param projectId
     * @throws WIOServiceException
     */
    @Override
    public WIOProject openProjectFromOthers(String userId,String passwd,String ownerId,String projectId)
            throws WIOServiceException {
        // Takes four strings and returns a WIOProject. WIOServiceException is the only declared
        // user exception.
        ServantObject _so;
        while (true) {
            if (!_is_local()) {
                InputStream _is = null;
                OutputStream _os = null;

                try {
                    // Writes userId, passwd, ownerId and projectId in parameter order. All four
                    // are strings, so a change of order on either side would not be caught during
                    // marshalling.
                    _os = super._request("openProjectFromOthers",true);
                        // process input parameter userId
                        _os.write_string(userId);
                        // process input parameter passwd
                        _os.write_string(passwd);
                        // process input parameter ownerId
                        _os.write_string(ownerId);
                        // process input parameter projectId
                        _os.write_string(projectId);
                    // The request goes out only once all four arguments are in the stream.
                    _is = super._invoke(_os);

                    // WIOProjectHelper reads the WIOProject result from the reply stream.
                    return WIOProjectHelper.read(_is);
                } catch(RemarshalException _rx) {
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    try {
                        // Only this repository id is rebuilt as a checked exception. Every other
                        // id ends in the RuntimeException branch below.
                        if(_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
                            throw WIOServiceExceptionHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception "+ _id);
                        }
                    } finally {
                        try {
                            // The exception stream is closed whichever branch threw.
                            _ax.getInputStream().close();
                        } catch(java.io.IOException _ex) {
                            throw new RuntimeException("Unexpected exception "+ _ex.toString());
                        }
                    }
                } finally {
                    try {
                        if(_os != null) _os.close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                    super._releaseReply(_is);
                }
                // remarshal requested: try the request again
                continue;
            }
            // A null servant restarts the loop, which rechecks whether the remote path applies.
            _so = super._servant_preinvoke("openProjectFromOthers",_opsClass);
            if(_so != null) {
                break;
            }
        }
        WIOFileSystemOperations _localServant = (WIOFileSystemOperations)_so.servant;
        try {
            try {
                // All four arguments reach the servant in the same order as on the remote path.
                WIOProject _result = _localServant.openProjectFromOthers(userId,passwd,ownerId,projectId);
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
                return _result;
            } catch(WIOServiceException ex) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
                throw ex;
            } catch(RuntimeException re) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
                throw re;
            } catch(Error err) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
                throw err;
            }
            } finally {
            // Runs after the local call whatever its outcome.
            super._servant_postinvoke(_so);
        }
    }

    /**
     * The method <code>getMaxReadKb</code>.
     * @throws WIOServiceException
     */
    @Override
    public int getMaxReadKb()
            throws WIOServiceException {
        // Same zero-argument, int-returning shape as getMaxWriteKb.
        ServantObject _so;
        while (true) {
            if (!_is_local()) {
                InputStream _is = null;
                OutputStream _os = null;

                try {
                    _os = super._request("getMaxReadKb",true);
                    _is = super._invoke(_os);
                    // The int result comes from a 32-bit IDL long in the reply.
                    return _is.read_long();
                } catch(RemarshalException _rx) {
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    try {
                        // A matching id is rebuilt into WIOServiceException. Any other id becomes
                        // a RuntimeException.
                        if(_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
                            throw WIOServiceExceptionHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception "+ _id);
                        }
                    } finally {
                        try {
                            _ax.getInputStream().close();
                        } catch(java.io.IOException _ex) {
                            throw new RuntimeException("Unexpected exception "+ _ex.toString());
                        }
                    }
                } finally {
                    try {
                        if(_os != null) _os.close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                    super._releaseReply(_is);
                }
                // remarshal requested: try the request again
                continue;
            }
            // Local dispatch uses this method's own operation name.
            _so = super._servant_preinvoke("getMaxReadKb",_opsClass);
            if(_so != null) {
                break;
            }
        }
        WIOFileSystemOperations _localServant = (WIOFileSystemOperations)_so.servant;
        try {
            try {
                // The servant's int is returned after normal completion has been reported.
                int _result = _localServant.getMaxReadKb();
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
                return _result;
            } catch(WIOServiceException ex) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
                throw ex;
            } catch(RuntimeException re) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
                throw re;
            } catch(Error err) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
                throw err;
            }
            } finally {
            // Pairs with the _servant_preinvoke that returned the servant.
            super._servant_postinvoke(_so);
        }
    }

    /**
     * The method <code>getSeparatorChar</code>.
     * @throws WIOServiceException
     */
    @Override
    public String getSeparatorChar()
            throws WIOServiceException {
        // Returns a String, not a char, read with read_string. Unlike getServerVersion, it
        // declares WIOServiceException, so the full exception mapping applies.
        ServantObject _so;
        while (true) {
            if (!_is_local()) {
                InputStream _is = null;
                OutputStream _os = null;

                try {
                    _os = super._request("getSeparatorChar",true);
                    _is = super._invoke(_os);
                    // The whole reply is one IDL string.
                    return _is.read_string();
                } catch(RemarshalException _rx) {
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    try {
                        // This operation declares WIOServiceException, so that id is rebuilt
                        // rather than reported as unexpected.
                        if(_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
                            throw WIOServiceExceptionHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception "+ _id);
                        }
                    } finally {
                        try {
                            _ax.getInputStream().close();
                        } catch(java.io.IOException _ex) {
                            throw new RuntimeException("Unexpected exception "+ _ex.toString());
                        }
                    }
                } finally {
                    try {
                        if(_os != null) _os.close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                    super._releaseReply(_is);
                }
                // remarshal requested: try the request again
                continue;
            }
            // A null servant sends control back to the locality check.
            _so = super._servant_preinvoke("getSeparatorChar",_opsClass);
            if(_so != null) {
                break;
            }
        }
        WIOFileSystemOperations _localServant = (WIOFileSystemOperations)_so.servant;
        try {
            try {
                // The local servant's String is returned as it came back.
                String _result = _localServant.getSeparatorChar();
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
                return _result;
            } catch(WIOServiceException ex) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
                throw ex;
            } catch(RuntimeException re) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
                throw re;
            } catch(Error err) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
                throw err;
            }
            } finally {
            // Releases the local servant on every exit path.
            super._servant_postinvoke(_so);
        }
    }

    /**
     * The method <code>preLogin2Web</code>.
     * @param login
     * @param password
     * @param projectName
     * @param algorithm
     */
    @Override
    public String preLogin2Web(String login,String password,String projectName,AlgorithmInfo algorithm) {
        // Takes three strings and an AlgorithmInfo and returns a string. No user exception is
        // declared, so any server user exception arrives as a RuntimeException.
        ServantObject _so;
        while (true) {
            if (!_is_local()) {
                InputStream _is = null;
                OutputStream _os = null;

                try {
                    // The three strings are written first, then AlgorithmInfoHelper writes the
                    // AlgorithmInfo. This order fixes the layout the receiver reads.
                    _os = super._request("preLogin2Web",true);
                        // process input parameter login
                        _os.write_string(login);
                        // process input parameter password
                        _os.write_string(password);
                        // process input parameter projectName
                        _os.write_string(projectName);
                        // process input parameter algorithm
                        AlgorithmInfoHelper.write(_os,algorithm);
                    _is = super._invoke(_os);
                    // The string result is read only after _invoke has returned the reply.
                    return _is.read_string();
                } catch(RemarshalException _rx) {
                } catch(ApplicationException _ax) {
                    // Every id counts as unexpected here. The stream is closed before the
                    // RuntimeException that names the id is thrown.
                    String _id = _ax.getId();
                    try {
                        _ax.getInputStream().close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                        throw new RuntimeException("Unexpected exception "+ _id);
                } finally {
                    try {
                        if(_os != null) _os.close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                    super._releaseReply(_is);
                }
                // remarshal requested: try the request again
                continue;
            }
            // Local dispatch uses the same operation name as the remote request.
            _so = super._servant_preinvoke("preLogin2Web",_opsClass);
            if(_so != null) {
                break;
            }
        }
        WIOFileSystemOperations _localServant = (WIOFileSystemOperations)_so.servant;
        try {
            try {
                // The AlgorithmInfo object reaches the servant as is, not through its helper.
                String _result = _localServant.preLogin2Web(login,password,projectName,algorithm);
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
                return _result;
            } catch(RuntimeException re) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
                throw re;
            } catch(Error err) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
                throw err;
            }
            } finally {
            // Always runs after the direct call, matching the earlier _servant_preinvoke.
            super._servant_postinvoke(_so);
        }
    }

    /**
     * The method <code>getProjectsFromOthers</code>.
     * @param userId
     * @param passwd
     * @throws WIOServiceException
     */
    @Override
    public UserProject[] getProjectsFromOthers(String userId,String passwd)
            throws WIOServiceException {
        // Same two-string arguments as getProjects, but the reply is decoded as UserProject
        // elements instead of strings.
        ServantObject _so;
        while (true) {
            if (!_is_local()) {
                InputStream _is = null;
                OutputStream _os = null;

                try {
                    // userId is written before passwd, the same order getProjects uses.
                    _os = super._request("getProjectsFromOthers",true);
                        // process input parameter userId
                        _os.write_string(userId);
                        // process input parameter passwd
                        _os.write_string(passwd);
                    _is = super._invoke(_os);

                    // UserProjectsHelper decodes the reply sequence into a UserProject array.
                    return UserProjectsHelper.read(_is);
                } catch(RemarshalException _rx) {
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    try {
                        // WIOServiceException is rebuilt from its own stream. Any other id becomes
                        // a RuntimeException.
                        if(_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
                            throw WIOServiceExceptionHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception "+ _id);
                        }
                    } finally {
                        try {
                            _ax.getInputStream().close();
                        } catch(java.io.IOException _ex) {
                            throw new RuntimeException("Unexpected exception "+ _ex.toString());
                        }
                    }
                } finally {
                    try {
                        if(_os != null) _os.close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                    super._releaseReply(_is);
                }
                // remarshal requested: try the request again
                continue;
            }
            // A null result loops back so that the remote path can be taken if the reference is no
            // longer local.
            _so = super._servant_preinvoke("getProjectsFromOthers",_opsClass);
            if(_so != null) {
                break;
            }
        }
        WIOFileSystemOperations _localServant = (WIOFileSystemOperations)_so.servant;
        try {
            try {
                // The servant's array is returned directly, without a marshalling round trip.
                UserProject[] _result = _localServant.getProjectsFromOthers(userId,passwd);
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
                return _result;
            } catch(WIOServiceException ex) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
                throw ex;
            } catch(RuntimeException re) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
                throw re;
            } catch(Error err) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
                throw err;
            }
            } finally {
            // Pairs with the earlier _servant_preinvoke on every exit.
            super._servant_postinvoke(_so);
        }
    }

    /**
     * The method <code>openProject</code>.
     * @param userId
     * @param passwd
     * @param projectId
     * @throws WIOServiceException
     */
    @Override
    public WIOProject openProject(String userId,String passwd,String projectId)
            throws WIOServiceException {
        // Like openProjectFromOthers but without ownerId: three strings in, one WIOProject out.
        ServantObject _so;
        while (true) {
            if (!_is_local()) {
                InputStream _is = null;
                OutputStream _os = null;

                try {
                    // Writes userId, passwd and projectId in parameter order. The receiver reads
                    // three strings in this order.
                    _os = super._request("openProject",true);
                        // process input parameter userId
                        _os.write_string(userId);
                        // process input parameter passwd
                        _os.write_string(passwd);
                        // process input parameter projectId
                        _os.write_string(projectId);
                    _is = super._invoke(_os);

                    // The WIOProject is read from the reply by the same helper
                    // openProjectFromOthers uses.
                    return WIOProjectHelper.read(_is);
                } catch(RemarshalException _rx) {
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    try {
                        // Only the declared WIOServiceException is rebuilt. Every other id is
                        // reported as unexpected.
                        if(_id.equals("IDL:zalvoza/server/services/wioservice/idl/WIOServiceException:1.0")) {
                            throw WIOServiceExceptionHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception "+ _id);
                        }
                    } finally {
                        try {
                            _ax.getInputStream().close();
                        } catch(java.io.IOException _ex) {
                            throw new RuntimeException("Unexpected exception "+ _ex.toString());
                        }
                    }
                } finally {
                    try {
                        if(_os != null) _os.close();
                    } catch(java.io.IOException _ex) {
                        throw new RuntimeException("Unexpected exception "+ _ex.toString());
                    }
                    super._releaseReply(_is);
                }
                // remarshal requested: try the request again
                continue;
            }
            // Local dispatch is tried only while _is_local holds, and a null servant restarts the
            // loop.
            _so = super._servant_preinvoke("openProject",_opsClass);
            if(_so != null) {
                break;
            }
        }
        WIOFileSystemOperations _localServant = (WIOFileSystemOperations)_so.servant;
        try {
            try {
                // The servant receives the three arguments in the order they would have been
                // marshalled.
                WIOProject _result = _localServant.openProject(userId,passwd,projectId);
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).normalCompletion();
                return _result;
            } catch(WIOServiceException ex) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(ex);
                throw ex;
            } catch(RuntimeException re) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(re);
                throw re;
            } catch(Error err) {
                if(_so instanceof ServantObjectExt) ((ServantObjectExt)_so).exceptionalCompletion(err);
                throw err;
            }
            } finally {
            // Ends the local call and releases what _servant_preinvoke acquired, whether the
            // servant returned or threw.
            super._servant_postinvoke(_so);
        }
    }

}
