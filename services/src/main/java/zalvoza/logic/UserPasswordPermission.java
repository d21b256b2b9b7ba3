package zalvoza.logic;

import java.util.Objects;

/**
 * Permissão que guarda uma senha. O servidor central só entrega a senha pelas consultas
 * "com senha"; a cópia local guarda a senha também como senha local.
 */
public class UserPasswordPermission extends Permission {

    private static final long serialVersionUID = 1L;

    private final String password;
    private String localPassword;

    public UserPasswordPermission(String name, String description, String password) {
        super(name, description);
        this.password = password;
    }

    public String getPassword() {
        return this.password;
    }

    public String getLocalPassword() {
        return this.localPassword;
    }

    public void setLocalPassword(String localPassword) {
        this.localPassword = localPassword;
    }

    /**
     * Compara também a senha do servidor central.
     */
    @Override
    public boolean equalContents(Permission other) {
        return super.equalContents(other)
            && Objects.equals(this.password, ((UserPasswordPermission) other).password);
    }
}
