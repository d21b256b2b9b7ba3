/*
 * Declares a CORBA user exception with no fields; the no-argument constructor uses the repository
 * id as its reason, and the other constructor uses the caller's text.
 */
package prinonor;

/**
 * IDL InvalidTransitionException
 */
@SuppressWarnings("hiding")
public final class InvalidTransitionException 
  extends org.omg.CORBA.UserException
{
  private final static long serialVersionUID = 1L;

  public InvalidTransitionException()
  {
    super(InvalidTransitionExceptionHelper.id());
  }


  public InvalidTransitionException(String _reason)
  {
    super(_reason);
  }

}
