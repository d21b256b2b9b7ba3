/*
 * Declares the manager's operations. One group registers, unregisters, checks and updates a
 * daemon's record under a name. The other reports commands as retrieved, lost or completed. Each
 * failure case is a declared user exception, so the server skeleton can marshal it back to the
 * caller. The implementation comes from a skeleton subclass or from a delegate held by the tie.
 */
package prinonor;

public interface SGAManagerOperations
{
  /**
   * updateInterval is an out parameter: the implementation fills its value, and the skeleton sends
   * that int back as the only reply data.
   */
  void 
  registerSGA ( prinonor.SGADaemon sga , 
                String sgaName , 
                prinonor.SGAProperties infos , 
                org.omg.CORBA.IntHolder updateInterval )
    throws 
      prinonor.InvalidParameterException , 
      prinonor.NoPermissionException , 
      prinonor.SGAAlreadyRegisteredException;


  void 
  unregisterSGA ( prinonor.SGADaemon sga , 
                  String sgaName )
    throws
      prinonor.NoPermissionException , 
      prinonor.SGANotRegisteredException;


  boolean 
  isRegistered ( prinonor.SGADaemon sga , 
                 String sganame )
    throws 
      prinonor.InvalidSGAException , 
      prinonor.NoPermissionException;


  boolean 
  updateSGAInfo ( prinonor.SGADaemon sga , 
                  String sgaName , 
                  prinonor.SGAProperties infos )
    throws 
      prinonor.InvalidParameterException , 
      prinonor.NoPermissionException , 
      prinonor.SGANotRegisteredException;


  /**
   * Takes a batch of retrieved-command records in one call, identified by the daemon's name rather
   * than its reference.
   */
  boolean 
  commandRetrieved ( String sganame , 
                     prinonor.RetrievedInfo[] cmds )
    throws 
      prinonor.InvalidSGAException , 
      prinonor.NoPermissionException, 
      prinonor.InvalidCommandException;


  boolean 
  commandLost ( String sgaName , String cmdid )
    throws 
      prinonor.InvalidSGAException , 
      prinonor.NoPermissionException , 
      prinonor.InvalidCommandException;


  boolean 
  commandCompleted ( String sgaName , 
                     prinonor.SGACommand cmd , 
                     String cmdid , 
                     prinonor.CompletedCommandInfo info )
    throws 
      prinonor.InvalidSGAException , 
      prinonor.NoPermissionException , 
      prinonor.InvalidCommandException;

} // SGAManagerOperations
