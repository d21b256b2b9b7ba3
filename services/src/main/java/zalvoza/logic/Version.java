package zalvoza.logic;

/**
 * Versão do sistema.
 */
public final class Version {

    /**
     * Instância única.
     */
    private static final Version INSTANCE = new Version(1, 0);

    /**
     * Número principal da versão.
     */
    private final int major;

    /**
     * Número secundário da versão.
     */
    private final int minor;

    /**
     * Cria a versão.
     *
     * @param major número principal
     * @param minor número secundário
     */
    private Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    /**
     * @return a versão do sistema
     */
    public static Version getInstance() {
        return INSTANCE;
    }

    /**
     * @return o número principal da versão
     */
    public int getMajorVersion() {
        return this.major;
    }

    /**
     * @return o número secundário da versão
     */
    public int getMinorVersion() {
        return this.minor;
    }

    /**
     * @return a versão no formato "principal.secundário"
     */
    public String getVersion() {
        return this.major + "." + this.minor;
    }
}
