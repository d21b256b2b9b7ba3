// Stand-in: exception of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Exceção NoDefaultContactStringSelectedException da API DRMAA.
 */
public class NoDefaultContactStringSelectedException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public NoDefaultContactStringSelectedException(String message) {
        super(message);
    }
}
