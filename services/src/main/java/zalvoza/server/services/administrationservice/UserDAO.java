package zalvoza.server.services.administrationservice;

import zalvoza.logic.User;
import zalvoza.logic.UserInfo;

import java.util.List;

/**
 * Base em memória de usuários.
 */
public class UserDAO extends MemoryDAO<User> {

    @Override
    protected Object idOf(User item) {
        return item.getId();
    }

    public User createUser(UserInfo info) {
        return create(new User(info));
    }

    public User modifyUser(Object id, UserInfo info) {
        return modify(id, new User(info));
    }

    /**
     * @return o objeto removido
     */
    public User deleteUser(Object id) {
        return remove(id);
    }

    /**
     * @return o objeto, ou null se não existe
     */
    public User getUser(Object id) {
        return get(id);
    }

    public List<User> getAllUsers() {
        return getAll();
    }
}
