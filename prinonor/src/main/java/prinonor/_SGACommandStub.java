/*
 * Client-side proxy for an SGACommand object that either sends each call over the wire or, when
 * the reference is local, calls the servant directly. Each method loops until it returns or
 * throws. On the remote path it marshals the arguments in order, invokes, and turns user
 * exceptions in the reply back into typed exceptions by repository id. On the local path it
 * brackets the servant call with _servant_preinvoke and _servant_postinvoke. A RemarshalException
 * or a null servant object sends the call around the loop again.
 */
package prinonor;


/**
 * Generated from IDL interface "SGACommand".
 *
 * @author JacORB IDL compiler V 3.9
 * @version generated at Dec 18, 2026, 12:49:54 PM
 */

public class _SGACommandStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements prinonor.SGACommand
{
	/** Serial version UID. */
	private static final long serialVersionUID = 1L;
	/**
	 * Repository id returned by _ids(), which the ORB uses for type checks on this reference.
	 */
	private String[] ids = {"IDL:prinonor/SGACommand:1.0"};
	public String[] _ids()
	{
		return ids;
	}

	/**
	 * Interface class handed to _servant_preinvoke, naming the type the local servant is cast to.
	 */
	public final static java.lang.Class _opsClass = prinonor.SGACommandOperations.class;
	public void control(prinonor.JobControlAction jobControlAction, java.lang.String childJobId) throws prinonor.ActionNotSupportedException,prinonor.InvalidActionException,prinonor.InvalidTransitionException
	{
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					// true asks for a reply, so _invoke waits for it and a user exception comes
					// back as ApplicationException.
					_os = _request( "control", true);
					prinonor.JobControlActionHelper.write(_os,jobControlAction);
					_os.write_string( childJobId );
					// jobControlAction is written before childJobId, and the server must read them
					// in that order.
					_is = _invoke(_os);
					return;
				}
				catch( org.omg.CORBA.portable.RemarshalException _rx )
					{
						// The ORB asks for the request to be sent again, so the loop builds a
						// fresh one.
						continue;
					}
				catch( org.omg.CORBA.portable.ApplicationException _ax )
				{
					String _id = _ax.getId();
					try
					{
						// The reply names the exception by repository id. Each known id is read
						// with its helper and rethrown as the declared type, and any other id
						// becomes a RuntimeException.
						if( _id.equals("IDL:prinonor/ActionNotSupportedException:1.0"))
						{
							throw prinonor.ActionNotSupportedExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/InvalidActionException:1.0"))
						{
							throw prinonor.InvalidActionExceptionHelper.read(_ax.getInputStream());
						}
						else 
						if( _id.equals("IDL:prinonor/InvalidTransitionException:1.0"))
						{
							throw prinonor.InvalidTransitionExceptionHelper.read(_ax.getInputStream());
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
							// Runs after the throw above, so the exception stream is closed
							// whichever branch was taken.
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
				// Releases the reply on every exit. _is is still null when the failure came before
				// _invoke returned.
				this._releaseReply(_is);
			}
		}
		else
		{
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "control", _opsClass );
			// A null servant object means no local servant is available, and continue re-enters
			// the loop, which checks _is_local again.
			if( _so == null )
				continue;
			SGACommandOperations _localServant = (SGACommandOperations)_so.servant;
			try
			{
				_localServant.control(jobControlAction,childJobId);
				// When the ORB supplies ServantObjectExt, it is told whether the local call
				// finished normally or with an exception.
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return;
			}
			catch (prinonor.ActionNotSupportedException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.InvalidActionException ex) 
			{
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).exceptionalCompletion(ex);
				throw ex;
			}
			catch (prinonor.InvalidTransitionException ex) 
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
				// Always paired with the preinvoke above, even when the servant throws.
				_servant_postinvoke(_so);
			}
		}

		}

	}

	/**
	 * Takes no arguments and reads a RunningCommandInfo from the reply through its helper.
	 */
	public prinonor.RunningCommandInfo getRunningCommandInfo()
	{
		while(true)
		{
			if(! this._is_local())
			{
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try
				{
					_os = _request( "getRunningCommandInfo", true);
					_is = _invoke(_os);
					return prinonor.RunningCommandInfoHelper.read(_is);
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
					// This operation declares no user exceptions, so any ApplicationException has
					// its stream closed and is turned into a RuntimeException carrying its id.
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
			org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke( "getRunningCommandInfo", _opsClass );
			if( _so == null )
				continue;
			SGACommandOperations _localServant = (SGACommandOperations)_so.servant;
			prinonor.RunningCommandInfo _result;
			try
			{
				_result = _localServant.getRunningCommandInfo();
				if ( _so instanceof org.omg.CORBA.portable.ServantObjectExt) 
					((org.omg.CORBA.portable.ServantObjectExt)_so).normalCompletion();
				return _result;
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

}
