// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção InvalidJobException da API DRMAA.
 */
public class InvalidJobException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public InvalidJobException(String message) {
        super(message);
    }
}
