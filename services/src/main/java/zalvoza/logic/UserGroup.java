package zalvoza.logic;

import java.io.Serializable;

/**
 * Grupo de usuários. O identificador é o nome contido nos seus dados.
 */
public class UserGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private final UserGroupInfo info;

    public UserGroup(UserGroupInfo info) {
        this.info = info;
    }

    public Object getId() {
        return this.info.getName();
    }

    public UserGroupInfo getUserGroupInfo() {
        return this.info;
    }

    /**
     * Indica se o conteúdo é igual ao de outro grupo de usuários.
     */
    public boolean equalContents(UserGroup other) {
        return other != null && this.info.equalContents(other.info);
    }
}
