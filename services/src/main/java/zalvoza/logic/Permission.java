package zalvoza.logic;

import java.io.Serializable;
import java.util.Objects;

/**
 * Permissão. O identificador é o nome.
 */
public class Permission implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String description;

    public Permission(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public Object getId() {
        return this.name;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Indica se o conteúdo é igual ao de outra permissão (mesma classe, nome e descrição).
     */
    public boolean equalContents(Permission other) {
        return other != null && other.getClass() == getClass() && Objects.equals(this.name, other.name)
            && Objects.equals(this.description, other.description);
    }
}
