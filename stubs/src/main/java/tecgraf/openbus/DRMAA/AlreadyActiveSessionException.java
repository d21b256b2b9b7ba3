// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção AlreadyActiveSessionException da API DRMAA.
 */
public class AlreadyActiveSessionException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public AlreadyActiveSessionException(String message) {
        super(message);
    }
}
