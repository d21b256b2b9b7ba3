// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção DrmsInitException da API DRMAA.
 */
public class DrmsInitException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public DrmsInitException(String message) {
        super(message);
    }
}
