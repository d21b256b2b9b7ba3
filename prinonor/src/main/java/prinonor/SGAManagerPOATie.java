/*
 * Adapts any object implementing the manager operations to the skeleton. The skeleton's _invoke
 * unmarshals a request and calls one of the operation methods here. That method hands the call to
 * the delegate unchanged, then returns its result or lets its declared exception pass back to the
 * skeleton for marshalling. The delegate can be swapped at any time. A POA given at construction
 * replaces the inherited default.
 */
package prinonor;

import org.omg.CORBA.IntHolder;
import org.omg.PortableServer.POA;

public class SGAManagerPOATie 
  extends SGAManagerPOA
{
  //Constructors

  public 
  SGAManagerPOATie ( prinonor.SGAManagerOperations delegate )
  {
    // _poa stays null, so _default_POA uses the superclass default.
    this._delegate = delegate;
  }


  public
  SGAManagerPOATie ( prinonor.SGAManagerOperations delegate , 
                     POA poa )
  {
      this._delegate = delegate;
      // Requests routed through this servant then report this POA as the default.
      this._poa = poa;
  }


  public prinonor.SGAManager 
  _this ()
  {
    return prinonor.SGAManagerHelper.narrow ( _this_object () );
  }


  public prinonor.SGAManager 
  _this ( org.omg.CORBA.ORB orb )
  {
    return prinonor.SGAManagerHelper.narrow ( _this_object ( orb ) );
  }


  public prinonor.SGAManagerOperations 
  _delegate ()
  {
    return this._delegate;
  }


  public void 
  _delegate ( prinonor.SGAManagerOperations _delegate )
  {
    // Calls made through this tie after the swap go to the new delegate.
    this._delegate = _delegate;
  }


  public org.omg.PortableServer.POA 
  _default_POA ()
  {
    // An explicitly given POA wins; otherwise the inherited default is used.
    if ( this._poa != null ) return this._poa;
    else return super._default_POA ();
  }


  public boolean 
  updateSGAInfo ( SGADaemon sga , 
                  String sgaName , 
                  SGAProperties infos )
    throws 
      InvalidParameterException , 
      NoPermissionException , 
      SGANotRegisteredException
  {
    return this._delegate.updateSGAInfo ( sga , sgaName , infos );
  }


  public boolean 
  isRegistered ( SGADaemon sga , 
                  String sganame )
    throws 
      InvalidSGAException , 
      NoPermissionException
  {
    return this._delegate.isRegistered ( sga , sganame );
  }


  public void 
  registerSGA(SGADaemon sga , 
              String sgaName , 
              SGAProperties infos , 
              IntHolder updateInterval )
    throws 
      InvalidParameterException , 
      NoPermissionException , 
      SGAAlreadyRegisteredException
  {
    // The delegate is expected to set updateInterval.value. The skeleton writes that field back as
    // the reply, so leaving it untouched sends 0, the holder's initial value.
    this._delegate.registerSGA ( sga , sgaName , infos , updateInterval );
  }


  public void
  unregisterSGA ( SGADaemon sga , 
                  String sgaName )
    throws 
      NoPermissionException , 
      SGANotRegisteredException
  {
    this._delegate.unregisterSGA ( sga , sgaName );
  }


  public boolean 
  commandRetrieved ( String sganame , 
                     RetrievedInfo[] cmds )
    throws 
      InvalidSGAException , 
      NoPermissionException , 
      InvalidCommandException
  {
    return this._delegate.commandRetrieved ( sganame , cmds );
  }


  public boolean 
  commandLost ( String sgaName , String cmdid )
    throws
      InvalidSGAException , 
      NoPermissionException , 
      InvalidCommandException
  {
    return this._delegate.commandLost ( sgaName , cmdid );
  }


  public boolean 
  commandCompleted ( String sgaName , 
                     SGACommand cmd , 
                     String cmdid , 
                     CompletedCommandInfo info )
    throws 
      InvalidSGAException , 
      NoPermissionException , 
      InvalidCommandException
  {
    // All four arguments arrive already unmarshalled by the skeleton, in the order it read them.
    return this._delegate.commandCompleted ( sgaName , cmd , cmdid , info );
  }


  /**
   * Dereferenced by every forwarding method without a null check, so it must be set before
   * requests arrive.
   */
  private 
  SGAManagerOperations _delegate; 
  private POA _poa;

} // SGAManagerPOATie
