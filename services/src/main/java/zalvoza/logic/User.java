package zalvoza.logic;

import java.io.Serializable;

/**
 * Usuário do sistema. O identificador é o login contido nos seus dados.
 */
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    private final UserInfo info;

    /**
     * Cria o usuário com os dados informados.
     */
    public User(UserInfo info) {
        this.info = info;
    }

    public Object getId() {
        return this.info.getLogin();
    }

    public String getName() {
        return this.info.getName();
    }

    public boolean isAdmin() {
        return this.info.isAdmin();
    }

    public long getLastUpdate() {
        return this.info.getLastUpdate();
    }

    public UserInfo getUserInfo() {
        return this.info;
    }

    /**
     * Verifica se a senha informada é a senha do usuário.
     */
    public boolean checkPassword(String password) {
        return password != null && password.equals(this.info.getPassword());
    }
}
