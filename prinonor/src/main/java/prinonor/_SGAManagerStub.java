/*
 * Client-side proxy for the SGAManager remote interface: each public method either packs its
 * arguments into a request, sends it through the ORB and unpacks the reply, or, when the target
 * object is served in the same process, calls the servant directly between _servant_preinvoke and
 * _servant_postinvoke. Every method runs inside an endless loop that exits only by return or
 * throw, so a RemarshalException on the remote path or a null ServantObject on the local path
 * sends control back to re-check _is_local and try again. Reply exceptions are matched by
 * repository id, decoded through the matching helper and rethrown as typed exceptions, while any
 * unrecognised id becomes a RuntimeException. The shared ids array and _opsClass are the only
 * state, and are read-only here.
 */
package prinonor;


/**
 * Generated from IDL interface "SGAManager".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:54 PM
 */

public class _SGAManagerStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements prinonor.SGAManager
{
	/** Serial version UID. */
	private static final long serialVersionUID = 1L;
	/**
	 * Repository id list for this interface; _ids hands back this same array instance rather than
	 * a copy.
	 */
	private String[] ids = {"IDL:prinonor/SGAManager:1.0"};
	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Operations interface passed to _servant_preinvoke on every local call; the servant found
	 * there is then cast to this type, so the two must agree.
	 */
	public final static java.lang.Class _opsClass = prinonor.SGAManagerOperations.class;
	/**
	 * Registers a daemon under a name with its properties and delivers an interval through the
	 * IntHolder out parameter. On the remote path the holder's value is overwritten from the
	 * reply; on the local path the holder itself is handed to the servant, which is expected to
	 * set it. The holder must be non-null, since the remote path writes into it directly.
	 */
	public void registerSGA(prinonor.SGADaemon sga, java.lang.String sgaName, prinonor.SGAProperties infos, org.omg.CORBA.IntHolder updateInterval) throws prinonor.NoPermissionException,prinonor.InvalidParameterException,prinonor.SGAAlreadyRegisteredException
	{
		// Retry loop: each pass rebuilds the request or re-fetches the servant, so no state from a
		// failed attempt is reused.
		while(true)
		{
			// Re-evaluated on every pass, so a retry can switch between the remote and local
			// paths.
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					// The true flag asks for a reply; the operation name must match what the
					// server dispatches on.
					_os = _request( "registerSGA", true);
					// Arguments are written in declaration order (daemon reference, name,
					// properties), and the server reads them back in the same order, so reordering
					// these writes corrupts the request.
					prinonor.SGADaemonHelper.write(_os,sga);
					_os.write_string( sgaName );
					prinonor.SGAPropertiesHelper.write(_os,infos);
					// Sends the request and blocks for the reply; user exceptions arrive as
					// ApplicationException and a request the ORB wants resent arrives as
					// RemarshalException.
					_is = _invoke(_os);
					// The operation returns nothing, so the only value in the reply body is the
					// out parameter, read as a 32-bit long.
					updateInterval.value = _is.read_long();
					return;
				}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
						// The finally block below still closes this attempt's streams before the
						// loop starts over with freshly marshalled arguments.
						continue;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
				{
					// The repository id of the user exception the server raised, used to pick the
					// helper that can decode its body.
					String _id = _ax.getId();
					try
					{
						// Ids are compared as exact strings including the version suffix, so an id
						// differing only in version falls through to the RuntimeException branch.
						if( _id.equals("IDL:prinonor/NoPermissionException:1.0"))
						{
							throw prinonor.NoPermissionExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/InvalidParameterException:1.0"))
						{
							throw prinonor.InvalidParameterExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/SGAAlreadyRegisteredException:1.0"))
						{
							throw prinonor.SGAAlreadyRegisteredExceptionHelper.read(_ax.getInputStream());
						}
						else 
						{
							// Ids not listed for this operation are surfaced as an unchecked
							// exception, because the method may only throw its three declared
							// checked types.
							throw new RuntimeException("Unexpected exception " + _id );
						}
					}
					finally
					{
						try
						{
							// Runs after the typed exception has been built, so the exception body
							// is fully read before its stream is closed; if closing fails, the
							// RuntimeException thrown here replaces the typed exception.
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
				// _os stays null when _request itself threw, so the guard avoids closing a stream
				// that was never opened.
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
				// Called on every exit from the remote path, including when _is is still null
				// after a failed or retried invoke.
				this._releaseReply(_is);
			}
		}
		else
		{
			// A null result means the ORB will not serve this call locally right now, so the loop
			// goes round and re-checks locality.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "registerSGA", _opsClass );
			if( _so == null )
				continue;
			// The cast holds because _opsClass was given to _servant_preinvoke as the required
			// servant type.
			SGAManagerOperations _localServant = (SGAManagerOperations)_so.servant;
			try
			{
				_localServant.registerSGA(sga,sgaName,infos,updateInterval);
				// Completion is reported only when the ORB supplied the extended servant object;
				// the plain ServantObject has no such callbacks.
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return;
			}
			catch (prinonor.NoPermissionException ex) 
			{
				// Each catch reports the failure and rethrows the same exception object, so the
				// caller sees exactly what the servant threw.
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.InvalidParameterException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.SGAAlreadyRegisteredException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (RuntimeException re) 
			{
				// Unchecked exceptions from the servant are reported the same way, so the ORB is
				// told of every abnormal end, not only the declared ones.
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(re);
				throw re;
			}
			catch (java.lang.Error err) 
			{
				// Errors are included too, so even a servant failing with an Error gets its
				// exceptional completion reported before propagating.
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(err);
				throw err;
			}
			finally
			{
				// Pairs with _servant_preinvoke and runs on return and on every throw, so no local
				// invocation is left open.
				_servant_postinvoke(_so);
			}
		}

		}

	}

	/**
	 * Removes the named daemon registration; takes no out parameters and returns nothing, so
	 * success is signalled only by returning without an exception.
	 */
	public void unregisterSGA(prinonor.SGADaemon sga, java.lang.String sgaName) throws prinonor.NoPermissionException,prinonor.SGANotRegisteredException
	{
		// Same retry loop as in registerSGA: a remarshal request or an unavailable local servant
		// restarts from the locality check.
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					_os = _request( "unregisterSGA", true);
					// Daemon reference first, then the name, matching the order of the operation's
					// parameters.
					prinonor.SGADaemonHelper.write(_os,sga);
					_os.write_string( sgaName );
					// A normal reply carries no body for this operation, so nothing is read from
					// _is before returning.
					_is = _invoke(_os);
					// The finally block still closes _os and releases the reply even though the
					// reply stream is never read.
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
						// Only two user exceptions are declared here, so any other id, including
						// ones valid for other operations, becomes a RuntimeException.
						if( _id.equals("IDL:prinonor/NoPermissionException:1.0"))
						{
							throw prinonor.NoPermissionExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/SGANotRegisteredException:1.0"))
						{
							throw prinonor.SGANotRegisteredExceptionHelper.read(_ax.getInputStream());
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
							// Closed whichever typed exception is thrown above, since every branch
							// of the try ends in a throw.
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
				// Releases the reply handle for both successful and failed attempts.
				this._releaseReply(_is);
			}
		}
		else
		{
			// Falls back to another pass of the loop when the ORB gives no servant for local
			// dispatch.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "unregisterSGA", _opsClass );
			if( _so == null )
				continue;
			SGAManagerOperations _localServant = (SGAManagerOperations)_so.servant;
			try
			{
				// No result to capture; completion is reported and the method returns straight
				// after the servant call.
				_localServant.unregisterSGA(sga,sgaName);
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return;
			}
			catch (prinonor.NoPermissionException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.SGANotRegisteredException ex) 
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
				// Always paired with the preinvoke above, on normal and exceptional exits alike.
				_servant_postinvoke(_so);
			}
		}

		}

	}

	/**
	 * Reports a command, identified by name and command id, as lost and returns the boolean the
	 * server answers with.
	 */
	public boolean commandLost(java.lang.String sgaName, java.lang.String cmdid) throws prinonor.NoPermissionException,prinonor.InvalidSGAException,prinonor.InvalidCommandException
	{
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					// Both arguments are plain strings written in parameter order: name first,
					// then command id.
					_os = _request( "commandLost", true);
					_os.write_string( sgaName );
					_os.write_string( cmdid );
					_is = _invoke(_os);
					// The boolean is read before the finally block runs, so the reply stream is
					// still open while the result is taken from it.
					return _is.read_boolean();
				}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
						// A retry re-sends both strings; the server therefore may receive the same
						// report more than once if an earlier attempt reached it.
						continue;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId();
					try
					{
						// Three declared user exceptions are recognised for this operation; their
						// order of testing does not matter because ids are distinct strings.
						if( _id.equals("IDL:prinonor/NoPermissionException:1.0"))
						{
							throw prinonor.NoPermissionExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/InvalidSGAException:1.0"))
						{
							throw prinonor.InvalidSGAExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/InvalidCommandException:1.0"))
						{
							throw prinonor.InvalidCommandExceptionHelper.read(_ax.getInputStream());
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
							// Closing happens even when the helper's read itself throws, since the
							// finally covers the whole matching block.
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
			// Same local-dispatch handshake as the other operations, keyed by this operation's
			// name.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "commandLost", _opsClass );
			if( _so == null )
				continue;
			SGAManagerOperations _localServant = (SGAManagerOperations)_so.servant;
			// Declared outside the try so the servant's answer can be held while the completion
			// callback runs, then returned.
			boolean _result;
			try
			{
				_result = _localServant.commandLost(sgaName,cmdid);
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return _result;
			}
			catch (prinonor.NoPermissionException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.InvalidSGAException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.InvalidCommandException ex) 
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
				// Releases the local dispatch after the result has been computed and returned or
				// an exception raised.
				_servant_postinvoke(_so);
			}
		}

		}

	}

	/**
	 * Asks whether the given daemon and name are registered, returning the server's boolean
	 * answer.
	 */
	public boolean isRegistered(prinonor.SGADaemon sga, java.lang.String sganame) throws prinonor.NoPermissionException,prinonor.InvalidSGAException
	{
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					_os = _request( "isRegistered", true);
					// The daemon reference is marshalled through its helper before the name,
					// mirroring the parameter order.
					prinonor.SGADaemonHelper.write(_os,sga);
					_os.write_string( sganame );
					_is = _invoke(_os);
					// A true or false answer comes back as a single boolean in the reply body.
					return _is.read_boolean();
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
						// Two declared user exceptions are matched here; anything else becomes
						// unchecked.
						if( _id.equals("IDL:prinonor/NoPermissionException:1.0"))
						{
							throw prinonor.NoPermissionExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/InvalidSGAException:1.0"))
						{
							throw prinonor.InvalidSGAExceptionHelper.read(_ax.getInputStream());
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
			// A null ServantObject restarts the loop rather than failing the call.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "isRegistered", _opsClass );
			if( _so == null )
				continue;
			SGAManagerOperations _localServant = (SGAManagerOperations)_so.servant;
			boolean _result;
			try
			{
				// The servant's answer is stored before completion is reported, so a failing
				// callback cannot alter it.
				_result = _localServant.isRegistered(sga,sganame);
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return _result;
			}
			catch (prinonor.NoPermissionException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.InvalidSGAException ex) 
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
				// Runs after the return value is fixed, matching the preinvoke for this call.
				_servant_postinvoke(_so);
			}
		}

		}

	}

	/**
	 * Sends a batch of retrieved-command records for a name and returns the server's boolean
	 * answer.
	 */
	public boolean commandRetrieved(java.lang.String sganame, prinonor.RetrievedInfo[] cmds) throws prinonor.NoPermissionException,prinonor.InvalidSGAException,prinonor.InvalidCommandException
	{
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					_os = _request( "commandRetrieved", true);
					_os.write_string( sganame );
					// The whole array is written as one value through its sequence helper, after
					// the name string.
					prinonor.RetrievedCmdsHelper.write(_os,cmds);
					_is = _invoke(_os);
					// The boolean answer is read before the reply is released in the finally
					// block.
					return _is.read_boolean();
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
						// Declared user exceptions for this operation are matched by exact
						// repository id.
						if( _id.equals("IDL:prinonor/NoPermissionException:1.0"))
						{
							throw prinonor.NoPermissionExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/InvalidSGAException:1.0"))
						{
							throw prinonor.InvalidSGAExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/InvalidCommandException:1.0"))
						{
							throw prinonor.InvalidCommandExceptionHelper.read(_ax.getInputStream());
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
			// Local dispatch uses the same operations class as every other method of this proxy.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "commandRetrieved", _opsClass );
			if( _so == null )
				continue;
			SGAManagerOperations _localServant = (SGAManagerOperations)_so.servant;
			boolean _result;
			try
			{
				// The array reference is passed to the servant directly rather than marshalled, so
				// the servant sees the caller's array object.
				_result = _localServant.commandRetrieved(sganame,cmds);
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return _result;
			}
			catch (prinonor.NoPermissionException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.InvalidSGAException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.InvalidCommandException ex) 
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
				// Closes out the local dispatch on every exit.
				_servant_postinvoke(_so);
			}
		}

		}

	}

	/**
	 * Sends updated properties for a registered daemon and returns the server's boolean answer;
	 * unlike registerSGA, no interval is handed back.
	 */
	public boolean updateSGAInfo(prinonor.SGADaemon sga, java.lang.String sgaName, prinonor.SGAProperties infos) throws prinonor.NoPermissionException,prinonor.InvalidParameterException,prinonor.SGANotRegisteredException
	{
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					_os = _request( "updateSGAInfo", true);
					// Writes the same three arguments in the same order as registerSGA: daemon,
					// name, properties.
					prinonor.SGADaemonHelper.write(_os,sga);
					_os.write_string( sgaName );
					prinonor.SGAPropertiesHelper.write(_os,infos);
					_is = _invoke(_os);
					// Result is a single boolean read from the reply body.
					return _is.read_boolean();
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
						// The recognised ids here differ from registerSGA's: an already-registered
						// error is not expected, but a not-registered one is.
						if( _id.equals("IDL:prinonor/NoPermissionException:1.0"))
						{
							throw prinonor.NoPermissionExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/InvalidParameterException:1.0"))
						{
							throw prinonor.InvalidParameterExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/SGANotRegisteredException:1.0"))
						{
							throw prinonor.SGANotRegisteredExceptionHelper.read(_ax.getInputStream());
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
			// When the ORB declines local dispatch, the loop repeats the locality check.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "updateSGAInfo", _opsClass );
			if( _so == null )
				continue;
			SGAManagerOperations _localServant = (SGAManagerOperations)_so.servant;
			boolean _result;
			try
			{
				// Properties object is passed by reference on the local path, unlike the remote
				// path, which writes a marshalled form.
				_result = _localServant.updateSGAInfo(sga,sgaName,infos);
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return _result;
			}
			catch (prinonor.NoPermissionException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.InvalidParameterException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.SGANotRegisteredException ex) 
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
				// Ends the local dispatch on normal and exceptional exits.
				_servant_postinvoke(_so);
			}
		}

		}

	}

	/**
	 * Reports that a command finished, sending the name, the command, its id and completion
	 * details, and returns the server's boolean answer.
	 */
	public boolean commandCompleted(java.lang.String sgaName, prinonor.SGACommand cmd, java.lang.String cmdid, prinonor.CompletedCommandInfo info) throws prinonor.NoPermissionException,prinonor.InvalidSGAException,prinonor.InvalidCommandException
	{
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					// Four arguments follow in parameter order; the two strings are interleaved
					// with helper-written values, so the order matters on the server side.
					_os = _request( "commandCompleted", true);
					_os.write_string( sgaName );
					prinonor.SGACommandHelper.write(_os,cmd);
					_os.write_string( cmdid );
					prinonor.CompletedCommandInfoHelper.write(_os,info);
					_is = _invoke(_os);
					// The boolean result is taken from the reply before release.
					return _is.read_boolean();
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
						// Same three declared user exceptions as commandLost and commandRetrieved.
						if( _id.equals("IDL:prinonor/NoPermissionException:1.0"))
						{
							throw prinonor.NoPermissionExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/InvalidSGAException:1.0"))
						{
							throw prinonor.InvalidSGAExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/InvalidCommandException:1.0"))
						{
							throw prinonor.InvalidCommandExceptionHelper.read(_ax.getInputStream());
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
			// Local dispatch again depends on the ORB returning a usable servant; null means
			// retry.
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "commandCompleted", _opsClass );
			if( _so == null )
				continue;
			SGAManagerOperations _localServant = (SGAManagerOperations)_so.servant;
			boolean _result;
			try
			{
				// All four arguments reach the servant as the caller's own objects.
				_result = _localServant.commandCompleted(sgaName,cmd,cmdid,info);
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return _result;
			}
			catch (prinonor.NoPermissionException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.InvalidSGAException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.InvalidCommandException ex) 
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
				// Last step of every local call, closing the preinvoke handshake.
				_servant_postinvoke(_so);
			}
		}

		}

	}

}
