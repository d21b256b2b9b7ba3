// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção ExitTimeoutException da API DRMAA.
 */
public class ExitTimeoutException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public ExitTimeoutException(String message) {
        super(message);
    }
}
