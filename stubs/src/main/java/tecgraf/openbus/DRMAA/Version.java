// Stand-in: version record of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

import java.io.Serializable;

/**
 * Versão (maior e menor).
 */
public class Version implements Serializable {

    /** Versão maior. */
    public int major;
    /** Versão menor. */
    public int minor;

    /**
     * @param major versão maior
     * @param minor versão menor
     */
    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
