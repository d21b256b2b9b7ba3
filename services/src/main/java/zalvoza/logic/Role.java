package zalvoza.logic;

import java.io.Serializable;

/**
 * Perfil. O identificador é o nome contido nos seus dados.
 */
public class Role implements Serializable {

    private static final long serialVersionUID = 1L;

    private final RoleInfo info;

    public Role(RoleInfo info) {
        this.info = info;
    }

    public Object getId() {
        return this.info.getName();
    }

    public RoleInfo getRoleInfo() {
        return this.info;
    }

    /**
     * Indica se o conteúdo é igual ao de outro perfil.
     */
    public boolean equalContents(Role other) {
        return other != null && this.info.equalContents(other.info);
    }
}
