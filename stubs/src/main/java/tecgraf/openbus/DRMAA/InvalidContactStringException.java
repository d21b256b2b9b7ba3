// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção InvalidContactStringException da API DRMAA.
 */
public class InvalidContactStringException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public InvalidContactStringException(String message) {
        super(message);
    }
}
