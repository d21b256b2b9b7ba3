package zalvoza.exception;

/**
 * Exceção lançada quando um serviço não consegue atender a uma requisição.
 */
public class ServiceFailureException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Cria a exceção.
     *
     * @param message mensagem de erro
     */
    public ServiceFailureException(String message) {
        super(message);
    }

    /**
     * Cria a exceção com a causa.
     *
     * @param message mensagem de erro
     * @param cause causa da falha
     */
    public ServiceFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
