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


  public NoPermissionException(String _reason, String _info)
  {
    super(_reason);
    this.message = _info;
  }

  public NoPermissionException(String message)
  {
    super(NoPermissionExceptionHelper.id());
    this.message = message;
  }

  public String message = "";
}
