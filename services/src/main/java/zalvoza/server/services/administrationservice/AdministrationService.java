package zalvoza.server.services.administrationservice;

import zalvoza.exception.PermissionException;
import zalvoza.exception.administration.AdministrationDeleteException;
import zalvoza.logic.AdministrationEvent;
import zalvoza.logic.Permission;
import zalvoza.logic.Platform;
import zalvoza.logic.Role;
import zalvoza.logic.User;
import zalvoza.logic.UserGroup;
import zalvoza.logic.UserInfo;
import zalvoza.logic.UserUpdate;
import zalvoza.remote.AdministrationObserverInterface;
import zalvoza.server.Server;
import zalvoza.server.ServerException;
import zalvoza.server.Service;
import zalvoza.server.services.projectservice.ProjectService;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serviço de administração: bases em memória de usuários, grupos de usuários, perfis, permissões
 * e plataformas, com as verificações de permissão das alterações.
 */
public abstract class AdministrationService extends Service {

    /**
     * Pacote de mensagens do serviço.
     */
    private static final String BUNDLE =
        "zalvoza.server.services.administrationservice.AdministrationService";

    /**
     * Serviço criado.
     */
    private static AdministrationService instance;

    /**
     * Bases em memória.
     */
    protected final UserDAO userDAO = new UserDAO();
    protected final UserGroupDAO userGroupsDAO = new UserGroupDAO();
    protected final RoleDAO roleDAO = new RoleDAO();
    protected final PermissionDAO permissionDAO = new PermissionDAO();
    protected final PlatformDAO platformDAO = new PlatformDAO();

    /**
     * Observadores locais das alterações.
     */
    private final List<AdministrationObserverInterface> observers =
        new CopyOnWriteArrayList<AdministrationObserverInterface>();

    /**
     * Dono do bloqueio das bases (null se livres).
     */
    private Object lockOwner;

    /**
     * Cria o serviço.
     */
    protected AdministrationService() {
        super("AdministrationService");
        instance = this;
    }

    /**
     * Cria o serviço de administração do servidor local.
     *
     * @return o serviço
     * @throws ServerException em caso de falha na criação
     */
    public static AdministrationService createService() throws ServerException {
        return new LocalAdministrationService();
    }

    /**
     * @return o serviço criado
     */
    public static AdministrationService getInstance() {
        return instance;
    }

    /**
     * Obtém uma mensagem do pacote de mensagens do serviço.
     *
     * @param key chave da mensagem
     * @return a mensagem
     */
    protected String getString(String key) {
        return ResourceBundle.getBundle(BUNDLE).getString(key);
    }

    /**
     * @param id login
     * @return o usuário, ou null se não existe
     */
    public User getUser(Object id) {
        return this.userDAO.getUser(id);
    }

    public List<User> getAllUsers() {
        return this.userDAO.getAllUsers();
    }

    /**
     * @return identificador e data da última alteração de cada usuário
     */
    public List<UserUpdate> getAllUserUpdates() {
        List<UserUpdate> updates = new ArrayList<UserUpdate>();
        for (User user : getAllUsers()) {
            updates.add(new UserUpdate(user.getId(), user.getLastUpdate()));
        }
        return updates;
    }

    public UserGroup getUserGroup(Object id) {
        return this.userGroupsDAO.getUserGroup(id);
    }

    public List<UserGroup> getAllUserGroups() {
        return this.userGroupsDAO.getAllUserGroups();
    }

    public Role getRole(Object id) {
        return this.roleDAO.getRole(id);
    }

    public List<Role> getAllRoles() {
        return this.roleDAO.getAllRoles();
    }

    public Permission getPermission(Object id) {
        return this.permissionDAO.getPermission(id);
    }

    public List<Permission> getAllPermissions() {
        return this.permissionDAO.getAllPermissions();
    }

    /**
     * A base local guarda as permissões com as suas senhas.
     */
    public Permission getPermissionWithPassword(Object id) {
        return this.permissionDAO.getPermission(id);
    }

    /**
     * A base local guarda as permissões com as suas senhas.
     */
    public List<Permission> getAllPermissionsWithPasswords() {
        return this.permissionDAO.getAllPermissions();
    }

    public Platform getPlatform(Object id) {
        return this.platformDAO.getPlatform(id);
    }

    public List<Platform> getAllPlatforms() {
        return this.platformDAO.getAllPlatforms();
    }

    /**
     * Bloqueia as bases para o dono informado.
     *
     * @param owner dono do bloqueio
     * @return false se outro dono tem o bloqueio
     */
    public synchronized boolean lock(Object owner) {
        if (this.lockOwner != null && !this.lockOwner.equals(owner)) {
            return false;
        }
        this.lockOwner = owner;
        return true;
    }

    /**
     * Libera o bloqueio, se é do dono informado.
     *
     * @param owner dono do bloqueio
     */
    public synchronized void unlock(Object owner) {
        if (this.lockOwner != null && this.lockOwner.equals(owner)) {
            this.lockOwner = null;
        }
    }

    /**
     * Registra um observador local das alterações.
     *
     * @param observer observador
     */
    public void addObserver(AdministrationObserverInterface observer) {
        this.observers.add(observer);
    }

    /**
     * Envia um evento a cada observador local. A falha de um observador é registrada e os demais
     * continuam.
     *
     * @param type 1 criação, 2 alteração, 3 remoção
     * @param item objeto criado, alterado ou removido
     */
    protected void notifyObservers(int type, Object item) {
        AdministrationEvent event = new AdministrationEvent(type, item);
        for (AdministrationObserverInterface observer : this.observers) {
            try {
                observer.update(event);
            }
            catch (Exception e) {
                Server.logSevereMessage("Falha ao avisar observador de administração", e);
            }
        }
    }

    /**
     * Exige que o usuário da thread corrente seja um administrador.
     *
     * @throws PermissionException se não é
     */
    protected void checkAdminPermission() {
        Object userId = Service.getUserId();
        User user = (userId == null) ? null : getUser(userId);
        if (user == null || !user.isAdmin()) {
            throw new PermissionException("Usuário " + userId + " não é administrador");
        }
    }

    protected void checkCreateUserPermission() {
        checkAdminPermission();
    }

    /**
     * Um usuário que não é administrador pode alterar o próprio registro, sem se tornar
     * administrador.
     *
     * @param id login do usuário alterado
     * @param info novos dados
     */
    protected void checkModifyUserPermission(Object id, UserInfo info) {
        Object userId = Service.getUserId();
        if (userId != null && userId.equals(id) && !info.isAdmin() && getUser(userId) != null) {
            return;
        }
        checkAdminPermission();
    }

    protected void checkDeleteUserPermission() {
        checkAdminPermission();
    }

    protected void checkCreateUserGroupPermission() {
        checkAdminPermission();
    }

    protected void checkModifyUserGroupPermission() {
        checkAdminPermission();
    }

    protected void checkDeleteUserGroupPermission() {
        checkAdminPermission();
    }

    protected void checkCreateRolePermission() {
        checkAdminPermission();
    }

    protected void checkModifyRolePermission() {
        checkAdminPermission();
    }

    protected void checkDeleteRolePermission() {
        checkAdminPermission();
    }

    protected void checkCreatePermissionPermission() {
        checkAdminPermission();
    }

    protected void checkModifyPermissionPermission() {
        checkAdminPermission();
    }

    protected void checkDeletePermissionPermission() {
        checkAdminPermission();
    }

    protected void checkCreatePlatformPermission() {
        checkAdminPermission();
    }

    protected void checkModifyPlatformPermission() {
        checkAdminPermission();
    }

    protected void checkDeletePlatformPermission() {
        checkAdminPermission();
    }

    /**
     * Recusa a remoção de um usuário que ainda é dono de projetos.
     *
     * @param id login do usuário
     * @throws AdministrationDeleteException se o usuário tem projetos
     */
    protected void checkNoProjects(Object id) throws AdministrationDeleteException {
        List<?> projects = ProjectService.getInstance().getProjectsFromUser(id);
        if (projects != null && !projects.isEmpty()) {
            throw new AdministrationDeleteException("O usuário " + id + " possui projetos");
        }
    }

    /**
     * Retira o usuário dos projetos compartilhados com ele.
     *
     * @param id login do usuário
     */
    protected void removeUserFromSharedProjects(Object id) {
        ProjectService.getInstance().removeUserFromSharedProjects(id);
    }
}
