package zalvoza.logic;

import java.io.Serializable;
import java.util.Objects;

/**
 * Dados de um grupo de usuários: nome (o identificador) e descrição.
 */
public class UserGroupInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String description;

    public UserGroupInfo(String name, String description) {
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
    boolean equalContents(UserGroupInfo other) {
        return other != null && Objects.equals(this.name, other.name)
            && Objects.equals(this.description, other.description);
    }
}
