// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção DrmsExitException da API DRMAA.
 */
public class DrmsExitException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public DrmsExitException(String message) {
        super(message);
    }
}
