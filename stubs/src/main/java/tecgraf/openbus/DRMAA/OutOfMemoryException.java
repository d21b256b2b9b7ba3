// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção OutOfMemoryException da API DRMAA.
 */
public class OutOfMemoryException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public OutOfMemoryException(String message) {
        super(message);
    }
}
