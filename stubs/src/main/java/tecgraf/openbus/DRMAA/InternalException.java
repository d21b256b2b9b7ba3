// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção InternalException da API DRMAA.
 */
public class InternalException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public InternalException(String message) {
        super(message);
    }
}
