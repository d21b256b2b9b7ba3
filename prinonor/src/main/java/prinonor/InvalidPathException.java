/*
 * Declares a CORBA user exception with no fields; its no-argument constructor uses the repository
 * id as the reason text.
 */
package prinonor;

/**
 * IDL InvalidPathException
 */
@SuppressWarnings("hiding")
public final class InvalidPathException 
  extends org.omg.CORBA.UserException
{
  private final static long serialVersionUID = 1L;

  public InvalidPathException()
  {
    super(InvalidPathExceptionHelper.id());
  }


  public InvalidPathException(String _reason)
  {
    super(_reason);
  }

}
