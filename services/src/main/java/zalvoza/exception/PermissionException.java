package zalvoza.exception;

/**
 * Exceção lançada quando o usuário corrente não tem permissão para a operação.
 */
public class PermissionException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Cria a exceção.
     *
     * @param message mensagem de erro
     */
    public PermissionException(String message) {
        super(message);
    }
}
