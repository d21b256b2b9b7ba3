// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção InvalidJobTemplateException da API DRMAA.
 */
public class InvalidJobTemplateException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public InvalidJobTemplateException(String message) {
        super(message);
    }
}
