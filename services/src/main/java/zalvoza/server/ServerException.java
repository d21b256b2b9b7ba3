package zalvoza.server;

/**
 * Exceção de falha do servidor ou de um dos seus serviços.
 */
public class ServerException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Cria a exceção.
     *
     * @param message mensagem de erro
     */
    public ServerException(String message) {
        super(message);
    }

    /**
     * Cria a exceção com a causa.
     *
     * @param message mensagem de erro
     * @param cause causa da falha
     */
    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
