package prinonor;

/**
 * Classe de notificação da requisição a uma execução de uma ação que não é
 * suportada pelo componente executor em questão.
 */
public final class ActionNotSupportedException extends org.omg.CORBA.UserException
{

	private static final long serialVersionUID = 1L;

    public ActionNotSupportedException()
    {
        super(ActionNotSupportedExceptionHelper.id());
    }

    public ActionNotSupportedException(String _s)
    {
        super(_s);
    }

}
