package zalvoza.logic;

import java.io.Serializable;
import java.util.Objects;

/**
 * Dados de uma plataforma: nome (o identificador) e descrição.
 */
public class PlatformInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String description;

    public PlatformInfo(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Compara o conteúdo destes dados com o de outros.
     */
    boolean equalContents(PlatformInfo other) {
        return other != null && Objects.equals(this.name, other.name)
            && Objects.equals(this.description, other.description);
    }
}
