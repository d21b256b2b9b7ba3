// Stand-in: exception of the DRMAA API (version 1.7), written from its callers in this project.
package tecgraf.openbus.DRMAA.v1_7;

import tecgraf.openbus.DRMAA.DrmaaException;

/**
 * Exceção ExitTimeoutException da API DRMAA 1.7.
 */
public class ExitTimeoutException extends DrmaaException {

    /**
     * @param message descrição do erro
     */
    public ExitTimeoutException(String message) {
        super(message);
    }
}
