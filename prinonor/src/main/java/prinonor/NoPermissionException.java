/*
 * Declares a CORBA user exception that carries one message string, which defaults to empty.
 */
package prinonor;

/**
 * IDL NoPermissionException
 */
@SuppressWarnings("hiding")
public final class NoPermissionException 
  extends org.omg.CORBA.UserException
{
  private final static long serialVersionUID = 1L;

  public NoPermissionException()
  {
    super(NoPermissionExceptionHelper.id());
  }


  public NoPermissionException(String _reason, String message)
  {
    super(_reason);
    // The field initializer runs after super returns, so this assignment replaces the empty
    // default.
    this.message = message;
  }

  public NoPermissionException(String message)
  {
    super(NoPermissionExceptionHelper.id());
    this.message = message;
  }

  public String message = "";
}
