/*
 * A CORBA user exception that carries one free-text message field. Its repository id comes from
 * the helper unless the caller passes its own reason string.
 */
package prinonor;

public final class SGAAlreadyRegisteredException
    extends org.omg.CORBA.UserException
{
    private static final long serialVersionUID = 1L;
    public SGAAlreadyRegisteredException()
    {
        super(SGAAlreadyRegisteredExceptionHelper.id());
    } // ctor

    /**
     * Starts empty, so an exception built with the no-argument constructor still has a non-null
     * message when it is marshalled.
     */
    public String message = "";

    public SGAAlreadyRegisteredException(String _reason, String _message)
    {
        // The given reason becomes the exception's detail text in place of the repository id.
        super(_reason);
        message = _message;
    } // ctor

    public SGAAlreadyRegisteredException(String _message)
    {
        super(SGAAlreadyRegisteredExceptionHelper.id());
        message = _message;
    } // ctor

} // class SGAAlreadyRegisteredException
