// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção NoActiveSessionException da API DRMAA.
 */
public class NoActiveSessionException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public NoActiveSessionException(String message) {
        super(message);
    }
}
