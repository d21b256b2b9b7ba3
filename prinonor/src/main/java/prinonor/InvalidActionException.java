/*
 * CORBA user exception with no members; the no-argument form uses the repository id as its
 * message.
 */
package prinonor;

public final class InvalidActionException extends org.omg.CORBA.UserException
{

	private static final long serialVersionUID = 1L;

    public InvalidActionException()
    {
        super(InvalidActionExceptionHelper.id());
    }

    public InvalidActionException(String _s)
    {
        super(_s);
    }

}
