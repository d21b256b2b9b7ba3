package zalvoza.server.services.administrationservice;

import zalvoza.logic.Permission;

import java.util.List;

/**
 * Base em memória de permissões.
 */
public class PermissionDAO extends MemoryDAO<Permission> {

    @Override
    protected Object idOf(Permission item) {
        return item.getId();
    }

    public Permission createPermission(Permission permission) {
        return create(permission);
    }

    public Permission modifyPermission(Object id, Permission permission) {
        return modify(id, permission);
    }

    /**
     * @return o objeto removido
     */
    public Permission deletePermission(Object id) {
        return remove(id);
    }

    /**
     * @return o objeto, ou null se não existe
     */
    public Permission getPermission(Object id) {
        return get(id);
    }

    public List<Permission> getAllPermissions() {
        return getAll();
    }
}
