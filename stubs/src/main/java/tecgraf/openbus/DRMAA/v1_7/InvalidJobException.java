// Stand-in: exception of the DRMAA API (version 1.7), written from its callers in this project.
package tecgraf.openbus.DRMAA.v1_7;

import tecgraf.openbus.DRMAA.DrmaaException;

/**
 * Exceção InvalidJobException da API DRMAA 1.7.
 */
public class InvalidJobException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public InvalidJobException(String message) {
        super(message);
    }
}
