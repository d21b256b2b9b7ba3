package zalvoza.logic;

import java.io.Serializable;

/**
 * Identificador de um usuário e a data da sua última alteração no servidor central.
 */
public class UserUpdate implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Object id;
    private final long lastUpdate;

    public UserUpdate(Object id, long lastUpdate) {
        this.id = id;
        this.lastUpdate = lastUpdate;
    }

    public Object getId() {
        return this.id;
    }

    public long getLastUpdate() {
        return this.lastUpdate;
    }
}
