// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção DefaultContactStringException da API DRMAA.
 */
public class DefaultContactStringException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public DefaultContactStringException(String message) {
        super(message);
    }
}
