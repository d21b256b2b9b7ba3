// Stand-in: base of the DRMAA API exceptions, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Base das exceções da API DRMAA.
 */
public class DrmaaException extends Exception {

    /**
     * @param message descrição do erro
     */
    public DrmaaException(String message) {
        super(message);
    }
}
