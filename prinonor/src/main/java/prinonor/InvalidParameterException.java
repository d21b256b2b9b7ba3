/*
 * CORBA user exception carrying a message string besides its reason; the reason comes from
 * InvalidParameterExceptionHelper.id() unless the two-argument form supplies one.
 */
package prinonor;

/**
 * Classe de notificação de parâmetro inválido.
 */
public final class InvalidParameterException extends org.omg.CORBA.UserException
{

	private static final long serialVersionUID = 1L;

    public InvalidParameterException()
    {
        super(InvalidParameterExceptionHelper.id());
    }

    /**
     * Starts as an empty string, so the no-argument constructor leaves message empty rather than
     * null.
     */
    public String message = "";

    public InvalidParameterException(String _reason, String message)
    {
        super(_reason);
        this.message = message;
    }

    public InvalidParameterException(String message)
    {
        super(InvalidParameterExceptionHelper.id());
		this.message = message;
    }

}
