// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção TryLaterException da API DRMAA.
 */
public class TryLaterException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public TryLaterException(String message) {
        super(message);
    }
}
