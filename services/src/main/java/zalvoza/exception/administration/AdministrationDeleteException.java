package zalvoza.exception.administration;

/**
 * Exceção lançada quando um item da administração não pode ser removido.
 */
public class AdministrationDeleteException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Cria a exceção.
     *
     * @param message mensagem de erro
     */
    public AdministrationDeleteException(String message) {
        super(message);
    }
}
