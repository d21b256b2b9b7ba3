// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção DrmCommunicationException da API DRMAA.
 */
public class DrmCommunicationException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public DrmCommunicationException(String message) {
        super(message);
    }
}
