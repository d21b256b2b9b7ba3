package zalvoza.logic;

import java.io.Serializable;

/**
 * Plataforma. O identificador é o nome contido nos seus dados.
 */
public class Platform implements Serializable {

    private static final long serialVersionUID = 1L;

    private final PlatformInfo info;

    public Platform(PlatformInfo info) {
        this.info = info;
    }

    public Object getId() {
        return this.info.getName();
    }

    public PlatformInfo getPlatformInfo() {
        return this.info;
    }

    /**
     * Indica se o conteúdo é igual ao de outra plataforma.
     */
    public boolean equalContents(Platform other) {
        return other != null && this.info.equalContents(other.info);
    }
}
