/*
 * Declares a CORBA user exception that carries one message string, which defaults to empty.
 */
package prinonor;

/**
 * IDL InvalidSGAException
 */
@SuppressWarnings("hiding")
public final class InvalidSGAException 
  extends org.omg.CORBA.UserException
{
  private final static long serialVersionUID = 1L;

  public InvalidSGAException()
  {
    super(InvalidSGAExceptionHelper.id());
  }


  public InvalidSGAException(String _reason, String message)
  {
    super(_reason);
    // The field initializer runs right after super, so this assignment replaces the empty default
    // with the caller's text.
    this.message = message;
  }

  public InvalidSGAException(String message)
  {
    super(InvalidSGAExceptionHelper.id());
    this.message = message;
  }

  public String message = "";
}
