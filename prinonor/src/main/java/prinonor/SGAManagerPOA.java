/*
 * Server-side skeleton for the manager. The ORB calls _invoke with an operation name and a request
 * stream. The method maps the name to a case number through a fixed table, reads the arguments in
 * declaration order and calls the matching abstract operation. It then writes the result, or a
 * declared exception, into a reply. Argument reads must follow exactly the order the client wrote
 * them, because the stream carries no field names.
 */
package prinonor;

import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class SGAManagerPOA 
  extends org.omg.PortableServer.Servant 
  implements 
    org.omg.CORBA.portable.InvokeHandler , 
    prinonor.SGAManagerOperations
{
  /**
   * _this_object supplies this servant's object reference from the POA it is associated with;
   * narrow then returns it as a manager reference.
   */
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


  /**
   * Maps each wire operation name to its case in _invoke's switch. Lookup is an exact string
   * match, so a name such as "ping" returns null and is rejected. Renaming a case here without
   * changing the switch would route requests to the wrong operation.
   */
  private static final HashMap<String , Integer> 
  m_opsHash = new HashMap<String , Integer> ();
  
  static {
    m_opsHash.put ( "updateSGAInfo" , Integer.valueOf ( 0 ) );
    m_opsHash.put ( "isRegistered" , Integer.valueOf ( 1 ) );
    m_opsHash.put ( "registerSGA" , Integer.valueOf ( 2 ) );
    m_opsHash.put ( "unregisterSGA" , Integer.valueOf ( 3 ) );
    m_opsHash.put ( "commandRetrieved" , Integer.valueOf ( 4 ) );
    m_opsHash.put ( "commandLost" , Integer.valueOf ( 5 ) );
    m_opsHash.put ( "commandCompleted" , Integer.valueOf ( 6 ) );
  }


  /**
   * Holds only this interface's repository id.
   */
  private String[] ids = 
    { 
      "IDL:prinonor/SGAManager:1.0" 
    };


  public OutputStream 
  _invoke ( String method , 
            InputStream _input , 
            ResponseHandler handler)
    throws org.omg.CORBA.SystemException
  {
    // Ends up as either the normal reply or, when the operation throws a declared exception, an
    // exception reply.
    OutputStream _out = null;
    // Get the operation ID
    Integer opsIndex = m_opsHash.get ( method );
    // Unknown names reach the client as BAD_OPERATION with the name in the message, before
    // anything is read from the input.
    if ( null == opsIndex ) {
      throw new BAD_OPERATION ( method + " not found");
    }
    
    // All seven table values have a case below, so every name that passes the lookup is
    // dispatched.
    switch ( opsIndex.intValue () ) {
      case 0: // SGAManager/updateSGAInfo
      {
        // doing the read
        try {
          // Reads in the order updateSGAInfo declares its parameters: daemon reference, name,
          // properties.
          prinonor.SGADaemon sga = prinonor.SGADaemonHelper.read ( _input );
          String sgaName = _input.read_string ();
          prinonor.SGAProperties infos = prinonor.SGAPropertiesHelper.read ( _input );
          // The reply is created before the call; if the call throws, a catch block assigns a
          // separate exception reply to _out, and that is the stream returned.
          _out = handler.createReply ();
          // doing the invocation
          boolean _result;
          _result = this.updateSGAInfo ( sga , sgaName , infos );
          // doing the write
          _out.write_boolean ( _result );
        } catch ( prinonor.InvalidParameterException _ex0 ) {
          _out = handler.createExceptionReply ();
          prinonor.InvalidParameterExceptionHelper.write ( _out , _ex0 );
        } catch ( prinonor.NoPermissionException _ex1 ) {
          _out = handler.createExceptionReply ();
          prinonor.NoPermissionExceptionHelper.write ( _out , _ex1 );
        } catch ( prinonor.SGANotRegisteredException _ex2 ) {
          _out = handler.createExceptionReply ();
          // As in the shown not-registered helper, the repository id goes first and then the
          // message, so the client can tell which declared exception arrived.
          prinonor.SGANotRegisteredExceptionHelper.write ( _out , _ex2 );
        }
        break;
      }
      case 1: // SGAManager/isRegistered
      {
        // doing the read
        try {
          // isRegistered takes no properties, so only the reference and the name are read.
          prinonor.SGADaemon sga = prinonor.SGADaemonHelper.read ( _input );
          String sganame = _input.read_string ();
          _out = handler.createReply ();
          // doing the invocation
          boolean _result;
          _result = this.isRegistered ( sga , sganame );
          // doing the write
          _out.write_boolean ( _result );
        } catch ( prinonor.InvalidSGAException _ex0 ) {
          _out = handler.createExceptionReply ();
          prinonor.InvalidSGAExceptionHelper.write ( _out , _ex0 );
        } catch ( prinonor.NoPermissionException _ex1 ) {
          _out = handler.createExceptionReply ();
          prinonor.NoPermissionExceptionHelper.write ( _out , _ex1 );
        }
        break;
      }
      case 2: // SGAManager/registerSGA
      {
        // doing the read
        try {
          prinonor.SGADaemon sga = prinonor.SGADaemonHelper.read ( _input );
          String sgaName = _input.read_string ();
          prinonor.SGAProperties infos = prinonor.SGAPropertiesHelper.read ( _input );
          // The holder starts at the int default of 0; registerSGA returns void, so the value the
          // call leaves in it is the only data written back, as an IDL long.
          org.omg.CORBA.IntHolder updateInterval = new org.omg.CORBA.IntHolder ();
          _out = handler.createReply ();
          // doing the invocation
          this.registerSGA ( sga , sgaName , infos , updateInterval );
          // doing the write
          _out.write_long ( updateInterval.value );
        } catch ( prinonor.InvalidParameterException _ex0 )  {
          _out = handler.createExceptionReply ();
          prinonor.InvalidParameterExceptionHelper.write ( _out , _ex0 );
        } catch ( prinonor.NoPermissionException _ex1 ) {
          _out = handler.createExceptionReply ();
          prinonor.NoPermissionExceptionHelper.write ( _out , _ex1 );
        } catch ( prinonor.SGAAlreadyRegisteredException _ex2 ) {
          _out = handler.createExceptionReply ();
          prinonor.SGAAlreadyRegisteredExceptionHelper.write ( _out , _ex2 );
        }
        break;
      }
      case 3: // SGAManager/unregisterSGA
      {
        // doing the read
        try {
          prinonor.SGADaemon sga = prinonor.SGADaemonHelper.read ( _input );
          String sgaName = _input.read_string ();
          // unregisterSGA returns nothing, so a successful reply has an empty body.
          _out = handler.createReply ();
          // doing the invocation
          this.unregisterSGA ( sga , sgaName );
        } catch ( prinonor.NoPermissionException _ex0 ) {
          _out = handler.createExceptionReply ();
          prinonor.NoPermissionExceptionHelper.write ( _out , _ex0 );
        } catch ( prinonor.SGANotRegisteredException _ex1 ) {
          _out = handler.createExceptionReply ();
          prinonor.SGANotRegisteredExceptionHelper.write ( _out , _ex1 );
        }
        break;
      }
      case 4: // SGAManager/commandRetrieved
      {
        // doing the read
        try {
          // The command operations identify the daemon by name alone, so no object reference is
          // read here.
          String sganame = _input.read_string ();
          prinonor.RetrievedInfo[] cmds = prinonor.RetrievedCmdsHelper.read ( _input );
          _out = handler.createReply ();

          // doing the invocation
          boolean _result;
          _result = this.commandRetrieved ( sganame , cmds );

          // doing the write
          _out.write_boolean ( _result );
        } catch ( prinonor.InvalidSGAException _ex0 ) {
          _out = handler.createExceptionReply ();
          prinonor.InvalidSGAExceptionHelper.write ( _out , _ex0 );
        } catch ( prinonor.NoPermissionException _ex1 ) {
          _out = handler.createExceptionReply ();
          prinonor.NoPermissionExceptionHelper.write ( _out , _ex1 );
        } catch ( prinonor.InvalidCommandException _ex2 ) {
          _out = handler.createExceptionReply ();
          prinonor.InvalidCommandExceptionHelper.write ( _out , _ex2 );
        }
        break;
      }
      case 5: // SGAManager/commandLost
      {
        // doing the read
        try {
          String sgaName = _input.read_string ();
          // Both arguments are plain strings, read name first and command id second.
          String cmdid = _input.read_string ();
          _out = handler.createReply ();
          // doing the invocation
          boolean _result;
          _result = this.commandLost ( sgaName , cmdid );
          // doing the write
          _out.write_boolean ( _result );
        } catch ( prinonor.InvalidSGAException _ex0 ) {
          _out = handler.createExceptionReply ();
          prinonor.InvalidSGAExceptionHelper.write ( _out , _ex0 );
        } catch ( prinonor.NoPermissionException _ex1 ) {
          _out = handler.createExceptionReply ();
          prinonor.NoPermissionExceptionHelper.write ( _out , _ex1 );
        } catch ( prinonor.InvalidCommandException _ex2 ) {
          _out = handler.createExceptionReply ();
          prinonor.InvalidCommandExceptionHelper.write ( _out , _ex2 );
        }
        break;
      }
      case 6: // SGAManager/commandCompleted
      {
        //doing the read
        try {
          // Four reads in declared order: name, command, command id, completion info. Swapping any
          // two would misread the stream.
          String sgaName  = _input.read_string ();
          prinonor.SGACommand cmd = prinonor.SGACommandHelper.read ( _input );
          String cmdid = _input.read_string ();
          prinonor.CompletedCommandInfo info = prinonor.CompletedCommandInfoHelper.read ( _input );
          _out = handler.createReply ();
          // doing the invocation
          boolean _result;
          _result = this.commandCompleted ( sgaName , cmd , cmdid , info );
          
          // doing the write
          _out.write_boolean ( _result );
        } catch ( prinonor.InvalidSGAException _ex0 ) {
          _out = handler.createExceptionReply ();
          prinonor.InvalidSGAExceptionHelper.write ( _out , _ex0 );
        } catch ( prinonor.NoPermissionException _ex1 ) {
          _out = handler.createExceptionReply ();
          prinonor.NoPermissionExceptionHelper.write ( _out , _ex1 );
        } catch ( prinonor.InvalidCommandException _ex2 ) {
          _out = handler.createExceptionReply ();
          prinonor.InvalidCommandExceptionHelper.write ( _out , _ex2 );
        }
        break;
      }
    }
    
    // Each dispatched case assigns _out before reaching here, either to a normal reply or to an
    // exception reply.
    return _out;
  }


  /**
   * Returns the same one-element array for every POA and object id.
   */
  public String[] 
  _all_interfaces ( org.omg.PortableServer.POA poa , 
                    byte[] obj_id )
  {
    return ids;
  }

}
