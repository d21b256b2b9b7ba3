package zalvoza.server.services.administrationservice;

import zalvoza.logic.Role;
import zalvoza.logic.RoleInfo;

import java.util.List;

/**
 * Base em memória de perfis.
 */
public class RoleDAO extends MemoryDAO<Role> {

    @Override
    protected Object idOf(Role item) {
        return item.getId();
    }

    public Role createRole(RoleInfo info) {
        return create(new Role(info));
    }

    public Role modifyRole(Object id, RoleInfo info) {
        return modify(id, new Role(info));
    }

    /**
     * @return o objeto removido
     */
    public Role deleteRole(Object id) {
        return remove(id);
    }

    /**
     * @return o objeto, ou null se não existe
     */
    public Role getRole(Object id) {
        return get(id);
    }

    public List<Role> getAllRoles() {
        return getAll();
    }
}
