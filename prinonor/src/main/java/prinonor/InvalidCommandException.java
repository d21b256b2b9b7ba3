package prinonor;

/**
 * Classe de notificação de erros na especificação de um comando submetido
 * a um componente executor.
 */
public final class InvalidCommandException extends org.omg.CORBA.UserException
{

	private static final long serialVersionUID = 1L;

    public InvalidCommandException()
    {
        super(InvalidCommandExceptionHelper.id());
    }

    public String message = "";

    public InvalidCommandException(String _reason, String message)
    {
        super(_reason);
        this.message = message;
    }

    public InvalidCommandException(String message)
    {
        super(InvalidCommandExceptionHelper.id());
		this.message = message;
    }

}
