// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção InvalidArgumentException da API DRMAA.
 */
public class InvalidArgumentException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public InvalidArgumentException(String message) {
        super(message);
    }
}
