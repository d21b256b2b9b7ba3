// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção DeniedByDrmException da API DRMAA.
 */
public class DeniedByDrmException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public DeniedByDrmException(String message) {
        super(message);
    }
}
