package zalvoza.logic;

import java.io.Serializable;

/**
 * Dados de um usuário. O login é o identificador do usuário; a data da última alteração
 * (lastUpdate) é definida pelo servidor central e viaja junto com os dados.
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String login;
    private final String name;
    private final String password;
    private final boolean admin;
    private long lastUpdate;

    /**
     * Cria os dados de um usuário.
     */
    public UserInfo(String login, String name, String password, boolean admin) {
        this.login = login;
        this.name = name;
        this.password = password;
        this.admin = admin;
    }

    public String getLogin() {
        return this.login;
    }

    public String getName() {
        return this.name;
    }

    public String getPassword() {
        return this.password;
    }

    public boolean isAdmin() {
        return this.admin;
    }

    public long getLastUpdate() {
        return this.lastUpdate;
    }

    /**
     * Define a data da última alteração (feito pelo servidor central).
     */
    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
