/*
 * Lets any object that implements the daemon operations be served through the POA without
 * extending the servant base class. Each operation method passes its arguments unchanged to the
 * held delegate and returns whatever it returns, or lets its exception propagate. The delegate can
 * be replaced at run time. A POA given at construction overrides the servant's default POA.
 */
package prinonor;

import org.omg.PortableServer.POA;

public class SGADaemonPOATie 
  extends SGADaemonPOA
{
  //Constructors

  public 
  SGADaemonPOATie ( prinonor.SGADaemonOperations delegate )
  {
    // _poa stays null here, so _default_POA falls back to the inherited choice.
    this._delegate = delegate;
  }


  public
  SGADaemonPOATie ( prinonor.SGADaemonOperations delegate , 
                    POA poa )
  {
      this._delegate = delegate;
      this._poa = poa;
  }


  public prinonor.SGADaemon 
  _this ()
  {
    return prinonor.SGADaemonHelper.narrow ( _this_object () );
  }


  public prinonor.SGADaemon 
  _this ( org.omg.CORBA.ORB orb )
  {
    return prinonor.SGADaemonHelper.narrow ( _this_object ( orb ) );
  }


  public prinonor.SGADaemonOperations 
  _delegate ()
  {
      return this._delegate;
  }


  /**
   * Every call made through this tie after the swap goes to the new delegate.
   */
  public void _delegate ( 
      prinonor.SGADaemonOperations _delegate )
  {
      this._delegate = _delegate;
  }


  public org.omg.PortableServer.POA 
  _default_POA ()
  {
    // A POA given to the two-argument constructor takes precedence; otherwise the superclass picks
    // the default.
    if ( this._poa != null ) {
      return this._poa;
    } else {
      return super._default_POA ();
    }
  }


  public SGAPath 
  getPath ( String path )
    throws 
      InvalidPathException , 
      PathNotFoundException
  {
    return this._delegate.getPath ( path );
  }


  public void 
  setDefaultInfoKeys ( String[] keys )
  {
    this._delegate.setDefaultInfoKeys ( keys );
  }


  public void 
  ping ()
  {
    this._delegate.ping ();
  }


  public SGAPath[] 
  getPaths ( String root )
    throws 
      InvalidPathException , 
      PathNotFoundException
  {
    return this._delegate.getPaths ( root );
  }


  public SGACommand 
  executeCommand ( String command , 
                   String awsPath , 
                   Pair[] extraParams )
    throws
      SystemException , 
      MissingParameterException
  {
    return this._delegate.executeCommand ( command , awsPath, extraParams );
  }


  public void 
  control ( SGAControlAction action )
  {
    this._delegate.control ( action );
  }


  public void 
  setDefaultConfigKeys ( String[] keys )
  {
    this._delegate.setDefaultConfigKeys ( keys );
  }


  /**
   * Must be set before any operation arrives, because the forwarding methods dereference it
   * without a null check.
   */
  private 
  SGADaemonOperations _delegate; 
  private POA _poa;

} // SGADaemonPOATie
