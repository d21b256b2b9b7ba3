/*
 * Declared user exception carrying a message string alongside the CORBA reason.
 */
package prinonor;

public final class SGANotRegisteredException
  extends 
    org.omg.CORBA.UserException
{
  private static final long serialVersionUID = 1L;


  public 
  SGANotRegisteredException ()
  {
    super ( SGANotRegisteredExceptionHelper.id () );
  }
  
  /**
   * Starts empty, so an exception built with the no-argument constructor is written with an empty
   * message rather than null.
   */
  public String message = "";


  public 
  SGANotRegisteredException ( String _reason , 
                              String message )
  {
    // The helper's read passes the received repository id here as the reason.
    super ( _reason );
      this.message = message;
  }
  
  
  public 
  SGANotRegisteredException ( String message )
  {
    super ( SGANotRegisteredExceptionHelper.id () );
    this.message = message;
  }

} // SGANotRegisteredException
