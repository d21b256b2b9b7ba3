package zalvoza.server.services.administrationservice;

import zalvoza.logic.UserGroup;
import zalvoza.logic.UserGroupInfo;

import java.util.List;

/**
 * Base em memória de grupos de usuários.
 */
public class UserGroupDAO extends MemoryDAO<UserGroup> {

    @Override
    protected Object idOf(UserGroup item) {
        return item.getId();
    }

    public UserGroup createUserGroup(UserGroupInfo info) {
        return create(new UserGroup(info));
    }

    public UserGroup modifyUserGroup(Object id, UserGroupInfo info) {
        return modify(id, new UserGroup(info));
    }

    /**
     * @return o objeto removido
     */
    public UserGroup deleteUserGroup(Object id) {
        return remove(id);
    }

    /**
     * @return o objeto, ou null se não existe
     */
    public UserGroup getUserGroup(Object id) {
        return get(id);
    }

    public List<UserGroup> getAllUserGroups() {
        return getAll();
    }
}
