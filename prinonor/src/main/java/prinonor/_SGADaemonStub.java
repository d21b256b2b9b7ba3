/*
 * Client-side proxy for an SGADaemon object covering path lookup, command execution, default info
 * and config keys, daemon control and ping. Every method runs the same loop. When the reference is
 * not local, it builds a request under the operation name, writes the arguments in order, invokes,
 * and reads the result, mapping each declared user exception back by repository id. When local, it
 * obtains the servant through _servant_preinvoke, calls it directly and always calls
 * _servant_postinvoke. A RemarshalException or a null servant object sends the call around the
 * loop again, so each method ends only by returning or throwing.
 */
package prinonor;


/**
 * Generated from IDL interface "SGADaemon".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:54 PM
 */

public class _SGADaemonStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements prinonor.SGADaemon
{
	/** Serial version UID. */
	private static final long serialVersionUID = 1L;
	/**
	 * Repository id this reference claims through _ids().
	 */
	private String[] ids = {"IDL:prinonor/SGADaemon:1.0"};
	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Expected servant type passed to _servant_preinvoke on the local path.
	 */
	public final static java.lang.Class _opsClass = prinonor.SGADaemonOperations.class;
	/**
	 * file is sent as one string, and the result is unmarshalled by SGAPathHelper.
	 */
	public prinonor.SGAPath getPath(java.lang.String file) throws prinonor.PathNotFoundException,prinonor.InvalidPathException
	{
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					// true requests a reply, so a declared exception arrives as
					// ApplicationException instead of a result.
					_os = _request( "getPath", true);
					_os.write_string( file );
					_is = _invoke(_os);
					return prinonor.SGAPathHelper.read(_is);
				}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
						// The ORB asks for the request to be sent again, and the next pass creates
						// a new output stream.
						continue;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId();
					try
					{
						// PathNotFoundException and InvalidPathException are matched by exact
						// repository id. Any other id, including the same name with a different
						// version suffix, ends as a RuntimeException.
						if( _id.equals("IDL:prinonor/PathNotFoundException:1.0"))
						{
							throw prinonor.PathNotFoundExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/InvalidPathException:1.0"))
						{
							throw prinonor.InvalidPathExceptionHelper.read(_ax.getInputStream());
						}
						else 
						{
							throw new RuntimeException("Unexpected exception " + _id );
						}
					}
					finally
					{
						try
						{
							// Closes the exception stream after the typed exception has been read
							// and thrown.
							_ax.getInputStream().close();
						}
						catch (java.io.IOException e)
						{
							throw new RuntimeException("Unexpected exception " + e.toString() );
						}
					}
			}
			finally
			{
				// _os is null only when _request itself threw, so the close is skipped in that
				// case.
				if (_os != null)
				{
					try
					{
						_os.close();
					}
					catch (java.io.IOException e)
					{
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
				}
				// _is may still be null here, and the reply is released on every path out of the
				// try.
				this._releaseReply(_is);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getPath", _opsClass );
			// No usable local servant: continue goes back to the _is_local check at the top of the
			// loop.
			if( _so == null )
				continue;
			SGADaemonOperations _localServant = (SGADaemonOperations)_so.servant;
			prinonor.SGAPath _result;
			try
			{
				_result = _localServant.getPath(file);
				// On success the ORB is told through normalCompletion, if it supplied the extended
				// servant object.
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return _result;
			}
			catch (prinonor.PathNotFoundException ex) 
			{
				// Declared exceptions are rethrown unchanged after exceptionalCompletion, matching
				// the typed rethrow on the remote path.
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.InvalidPathException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (RuntimeException re) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(re);
				throw re;
			}
			catch (java.lang.Error err) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(err);
				throw err;
			}
			finally
			{
				// Runs after success and after every exception, releasing what _servant_preinvoke
				// acquired.
				_servant_postinvoke(_so);
			}
		}

		}

	}

	/**
	 * infoKeyNames is marshalled through StringListHelper, and the method declares no user
	 * exceptions.
	 */
	public void setDefaultInfoKeys(java.lang.String[] infoKeyNames)
	{
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					_os = _request( "setDefaultInfoKeys", true);
					prinonor.StringListHelper.write(_os,infoKeyNames);
					_is = _invoke(_os);
					return;
				}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
						continue;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId();
					try
					{
							_ax.getInputStream().close();
					}
					catch (java.io.IOException e)
					{
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
					// With no user exceptions declared, any ApplicationException is unexpected:
					// its stream is closed and a RuntimeException naming the id is thrown.
					throw new RuntimeException("Unexpected exception " + _id );
			}
			finally
			{
				if (_os != null)
				{
					try
					{
						_os.close();
					}
					catch (java.io.IOException e)
					{
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
				}
				this._releaseReply(_is);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setDefaultInfoKeys", _opsClass );
			if( _so == null )
				continue;
			SGADaemonOperations _localServant = (SGADaemonOperations)_so.servant;
			try
			{
				// The local call passes the caller's array object itself to the servant, with no
				// marshalling.
				_localServant.setDefaultInfoKeys(infoKeyNames);
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return;
			}
			catch (RuntimeException re) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(re);
				throw re;
			}
			catch (java.lang.Error err) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(err);
				throw err;
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}

		}

	}

	/**
	 * ping sends no arguments and reads no result.
	 */
	public void ping()
	{
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					// A reply is still requested, so the call blocks until the target answers.
					_os = _request( "ping", true);
					_is = _invoke(_os);
					return;
				}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
						continue;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId();
					try
					{
							_ax.getInputStream().close();
					}
					catch (java.io.IOException e)
					{
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
					throw new RuntimeException("Unexpected exception " + _id );
			}
			finally
			{
				if (_os != null)
				{
					try
					{
						_os.close();
					}
					catch (java.io.IOException e)
					{
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
				}
				this._releaseReply(_is);
			}
		}
		else
		{
			// Same local handshake as the other methods: the servant object is held only until
			// postinvoke.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "ping", _opsClass );
			if( _so == null )
				continue;
			SGADaemonOperations _localServant = (SGADaemonOperations)_so.servant;
			try
			{
				// Locally this is a plain method call on the servant.
				_localServant.ping();
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return;
			}
			catch (RuntimeException re) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(re);
				throw re;
			}
			catch (java.lang.Error err) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(err);
				throw err;
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}

		}

	}

	/**
	 * Declares the same exceptions as getPath, but the result is an array read by SGAPathsHelper.
	 */
	public prinonor.SGAPath[] getPaths(java.lang.String dir) throws prinonor.PathNotFoundException,prinonor.InvalidPathException
	{
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					_os = _request( "getPaths", true);
					_os.write_string( dir );
					_is = _invoke(_os);
					// The whole result is read before the finally block releases the reply,
					// because the return value is evaluated first.
					return prinonor.SGAPathsHelper.read(_is);
				}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
						continue;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId();
					try
					{
						// Same id matching as getPath. The ids are distinct, so the order of the
						// checks does not change the outcome.
						if( _id.equals("IDL:prinonor/PathNotFoundException:1.0"))
						{
							throw prinonor.PathNotFoundExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/InvalidPathException:1.0"))
						{
							throw prinonor.InvalidPathExceptionHelper.read(_ax.getInputStream());
						}
						else 
						{
							throw new RuntimeException("Unexpected exception " + _id );
						}
					}
					finally
					{
						try
						{
							_ax.getInputStream().close();
						}
						catch (java.io.IOException e)
						{
							throw new RuntimeException("Unexpected exception " + e.toString() );
						}
					}
			}
			finally
			{
				if (_os != null)
				{
					try
					{
						_os.close();
					}
					catch (java.io.IOException e)
					{
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
				}
				this._releaseReply(_is);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getPaths", _opsClass );
			if( _so == null )
				continue;
			SGADaemonOperations _localServant = (SGADaemonOperations)_so.servant;
			prinonor.SGAPath[] _result;
			try
			{
				// The servant's array is returned as is, without copying.
				_result = _localServant.getPaths(dir);
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return _result;
			}
			catch (prinonor.PathNotFoundException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.InvalidPathException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (RuntimeException re) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(re);
				throw re;
			}
			catch (java.lang.Error err) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(err);
				throw err;
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}

		}

	}

	/**
	 * Starts a command on the daemon and returns a reference to it as an SGACommand.
	 */
	public prinonor.SGACommand executeCommand(java.lang.String name, java.lang.String awsPath, prinonor.Pair[] commandArgs) throws prinonor.MissingParameterException,prinonor.SystemException
	{
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					_os = _request( "executeCommand", true);
					_os.write_string( name );
					_os.write_string( awsPath );
					// DictionaryHelper marshals the Pair array after the two strings. The server
					// must read name, awsPath and the dictionary in this order.
					prinonor.DictionaryHelper.write(_os,commandArgs);
					_is = _invoke(_os);
					// The reply holds an object reference, which SGACommandHelper reads and
					// returns as the typed SGACommand.
					return prinonor.SGACommandHelper.read(_is);
				}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
						continue;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId();
					try
					{
						// prinonor.SystemException is a user exception with its own repository id,
						// separate from CORBA system exceptions, which _invoke raises directly
						// rather than as ApplicationException.
						if( _id.equals("IDL:prinonor/MissingParameterException:1.0"))
						{
							throw prinonor.MissingParameterExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/SystemException:1.0"))
						{
							throw prinonor.SystemExceptionHelper.read(_ax.getInputStream());
						}
						else 
						{
							throw new RuntimeException("Unexpected exception " + _id );
						}
					}
					finally
					{
						try
						{
							_ax.getInputStream().close();
						}
						catch (java.io.IOException e)
						{
							throw new RuntimeException("Unexpected exception " + e.toString() );
						}
					}
			}
			finally
			{
				if (_os != null)
				{
					try
					{
						_os.close();
					}
					catch (java.io.IOException e)
					{
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
				}
				this._releaseReply(_is);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "executeCommand", _opsClass );
			if( _so == null )
				continue;
			SGADaemonOperations _localServant = (SGADaemonOperations)_so.servant;
			prinonor.SGACommand _result;
			try
			{
				// On the local path the SGACommand comes straight from the servant.
				_result = _localServant.executeCommand(name,awsPath,commandArgs);
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return _result;
			}
			catch (prinonor.MissingParameterException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.SystemException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (RuntimeException re) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(re);
				throw re;
			}
			catch (java.lang.Error err) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(err);
				throw err;
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}

		}

	}

	/**
	 * Sends a daemon-level SGAControlAction marshalled by its helper. Unlike SGACommand.control,
	 * it takes no job id and declares no user exceptions.
	 */
	public void control(prinonor.SGAControlAction action)
	{
		while(true)
		{
			// The choice between the remote and local branches is made again on every pass of the
			// loop.
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					_os = _request( "control", true);
					prinonor.SGAControlActionHelper.write(_os,action);
					_is = _invoke(_os);
					return;
				}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
						continue;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId();
					try
					{
							_ax.getInputStream().close();
					}
					catch (java.io.IOException e)
					{
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
					// Any ApplicationException is unexpected here and is rethrown unchecked with
					// its id.
					throw new RuntimeException("Unexpected exception " + _id );
			}
			finally
			{
				if (_os != null)
				{
					try
					{
						_os.close();
					}
					catch (java.io.IOException e)
					{
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
				}
				this._releaseReply(_is);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "control", _opsClass );
			if( _so == null )
				continue;
			SGADaemonOperations _localServant = (SGADaemonOperations)_so.servant;
			try
			{
				_localServant.control(action);
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return;
			}
			catch (RuntimeException re) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(re);
				throw re;
			}
			catch (java.lang.Error err) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(err);
				throw err;
			}
			finally
			{
				_servant_postinvoke(_so);
			}
		}

		}

	}

	/**
	 * Mirrors setDefaultInfoKeys under a different operation name, with configKeyNames marshalled
	 * through StringListHelper.
	 */
	public void setDefaultConfigKeys(java.lang.String[] configKeyNames)
	{
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					_os = _request( "setDefaultConfigKeys", true);
					prinonor.StringListHelper.write(_os,configKeyNames);
					_is = _invoke(_os);
					return;
				}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
						// Starts again from the top after a remarshal request.
						continue;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId();
					try
					{
							_ax.getInputStream().close();
					}
					catch (java.io.IOException e)
					{
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
					throw new RuntimeException("Unexpected exception " + _id );
			}
			finally
			{
				if (_os != null)
				{
					try
					{
						_os.close();
					}
					catch (java.io.IOException e)
					{
						throw new RuntimeException("Unexpected exception " + e.toString() );
					}
				}
				// The reply is released on every exit from the remote branch.
				this._releaseReply(_is);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "setDefaultConfigKeys", _opsClass );
			if( _so == null )
				continue;
			SGADaemonOperations _localServant = (SGADaemonOperations)_so.servant;
			try
			{
				// The local call hands the caller's array object to the servant.
				_localServant.setDefaultConfigKeys(configKeyNames);
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return;
			}
			catch (RuntimeException re) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(re);
				throw re;
			}
			catch (java.lang.Error err) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(err);
				throw err;
			}
			finally
			{
				// Postinvoke closes every local call, pairing with the preinvoke above.
				_servant_postinvoke(_so);
			}
		}

		}

	}

}
