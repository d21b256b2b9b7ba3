// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção AuthorizationException da API DRMAA.
 */
public class AuthorizationException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public AuthorizationException(String message) {
        super(message);
    }
}
