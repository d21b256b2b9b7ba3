/*
 * Keeps a local server's administration data (users, user groups, roles, permissions, platforms)
 * in step with the central server, and passes edits on to it. The public create, modify and delete
 * calls check permission locally and then forward to the central service, turning a
 * RemoteException into ServiceFailureException. The local store changes through the package-level
 * update methods, which route event types 1, 2 and 3 to the private local create, modify and
 * delete helpers. It also changes through a full resynchronization that starts when the remote
 * monitor reports the connection is back. Both paths write through the inherited DAOs and then
 * call notifyObservers with the same type code.
 */
package zalvoza.server.services.administrationservice;

import zalvoza.exception.PermissionException;
import zalvoza.exception.ServiceFailureException;
import zalvoza.exception.administration.AdministrationDeleteException;
import zalvoza.logic.AdministrationEvent;
import zalvoza.logic.MonitoredServerListener;
import zalvoza.logic.Permission;
import zalvoza.logic.Platform;
import zalvoza.logic.PlatformInfo;
import zalvoza.logic.Role;
import zalvoza.logic.RoleInfo;
import zalvoza.logic.ServerURI;
import zalvoza.logic.User;
import zalvoza.logic.UserGroup;
import zalvoza.logic.UserGroupInfo;
import zalvoza.logic.UserInfo;
import zalvoza.logic.UserPasswordPermission;
import zalvoza.logic.UserProjectInfo;
import zalvoza.logic.UserUpdate;
import zalvoza.remote.AdministrationServiceInterface;
import zalvoza.remote.ServerRemoteLocator;
import zalvoza.server.LocalServerRemoteMonitor;
import zalvoza.server.Server;
import zalvoza.server.ServerException;
import zalvoza.server.services.projectservice.ProjectService;

import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Classe cliente do <code>AdministrationServiceInterface</code> usada pelos servidores locais.
 * Essa classe é um mediador entre <code>AdministrationServiceInterface</code> e os servidores.<br>
 * Ela cuida de redirecionar as requisições ao <code>AdministrationServiceInterface</code> do servidor
 * central e faz o controle de sincronização para garantir que o servidor local tenha sempre os dados
 * do servidor central.
 * 
 */
public class LocalAdministrationService
    extends AdministrationService
    implements AdministrationServiceInterface, MonitoredServerListener {

    /**
     * Wait in milliseconds between two failed lock attempts during resynchronization.
     */
    private static final long LOCK_SLEEP_TIME = 1000L;
    /**
     * A lock is attempted until the counter passes this value: 51 attempts with 50 sleeps of
     * LOCK_SLEEP_TIME in between, so about 50 seconds before giving up on one server.
     */
    private static final long MAX_LOCK_TRIES  = 50L;

    /**
     * Set by initService. The same instance is the lock owner on both the central and the local
     * server, and its lock mode is switched on and off around each resynchronization.
     */
    CentralAdministrationObserver observer;

    /**
     * Creates a new LocalAdministrationService 
     */
    LocalAdministrationService() throws ServerException {
        // Package-private, so instances are created from inside this package.
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initService() throws ServerException {

        Server.logInfoMessage("Iniciando serviço local de administração...");

        // Registering with the shared monitor singleton is what later delivers the
        // notifyConnectionLost and notifyConnectionReestablished callbacks to this service.
        LocalServerRemoteMonitor monitor = LocalServerRemoteMonitor.getInstance();
        monitor.addListener(this);

        // Creates and installs the admin observer for the central server.
        try {
            // The observer gets a reference to this service. A RemoteException from install is
            // rethrown as ServerException, so the service fails to start. The monitor listener is
            // already registered by that point.
            this.observer = new CentralAdministrationObserver(this);
            this.observer.install();
        } catch (RemoteException e) {
            throw new ServerException("Falha ao ativar AdministrationObserver", e);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void shutdownService() {
        Server.logInfoMessage("Terminando serviço local de administração...");

        // Stops the process-wide monitor instance, not just this service's registration with it.
        LocalServerRemoteMonitor monitor = LocalServerRemoteMonitor.getInstance();
        monitor.stop();
    }

    /**
     * Asks the project service for every project the user owns and removes each one by project id.
     * A null list is treated the same as an empty one.
     */
    private void removeUserFromOwnProjects(Object id) {
        ProjectService projService = ProjectService.getInstance();
        List<UserProjectInfo> projects = projService.getProjectsFromUser(id);
        if(projects != null) {
            for(UserProjectInfo info : projects) {
                projService.removeProject(info.getProjectId());
            }
        }
    }

    /**
     * Stores the user's info and notifies observers with type 1 and the object the DAO returned.
     * Any failure is logged and swallowed, so a sync or event loop keeps going. The log shows the
     * argument, because the reassignment did not happen.
     */
    private void localCreateUser(User user) {
        try {
            user = this.userDAO.createUser(user.getUserInfo());
            notifyObservers(1, user);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na criação local do usuário " + user, e);
        }
    }

    /**
     * Rewrites the stored user under the same id with the incoming info, then notifies with type 2
     * and the DAO result. Errors are only logged.
     */
    private void localModifyUser(User user) {
        try {
            user = this.userDAO.modifyUser(user.getId(), user.getUserInfo());
            notifyObservers(2, user);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na alteração local do usuário " + user, e);
        }
    }

    /**
     * Clears the user's project links before deleting the record. Shared projects are handled
     * first, then the user's own projects are removed, then the DAO row goes. If any step throws,
     * the later steps are skipped, the error is logged and no type 3 notification is sent.
     */
    private void localDeleteUser(User user) {
        try {
            Object id = user.getId();
            removeUserFromSharedProjects(id);
            removeUserFromOwnProjects(id);
            this.userDAO.deleteUser(id);
            notifyObservers(3, user);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na remoção local do usuário " + user + ": ", e);
        }
    }

    /**
     * Same pattern as the user helpers: a DAO write, then notifyObservers with 1, 2 or 3 on
     * success, and a logged, swallowed exception on failure.
     */
    private void localCreateUserGroup(UserGroup userGroup) {
        try {
            userGroup = this.userGroupsDAO.createUserGroup(userGroup.getUserGroupInfo());
            notifyObservers(1, userGroup);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na criação local de UserGroup " + userGroup + ": ", e);
        }
    }

    private void localModifyUserGroup(UserGroup userGroup) {
        try {
            userGroup = this.userGroupsDAO.modifyUserGroup(userGroup.getId(), userGroup.getUserGroupInfo());
            notifyObservers(2, userGroup);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na alteração local de UserGroup " + userGroup + ": ", e);
        }
    }

    /**
     * Deletes by id only, then notifies with the group object that was passed in, because the DAO
     * returns nothing here.
     */
    private void localDeleteUserGroup(UserGroup userGroup) {
        try {
            this.userGroupsDAO.deleteUserGroup(userGroup.getId());
            notifyObservers(3, userGroup);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na remoção local de UserGroup " + userGroup + ": ", e);
        }
    }

    /**
     * Role helpers follow the same create, modify and delete pattern, with codes 1, 2 and 3 sent
     * only after the DAO call succeeds.
     */
    private void localCreateRole(Role role) {
        try {
            role = this.roleDAO.createRole(role.getRoleInfo());
            notifyObservers(1, role);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na criação local de perfil " + role + ": ", e);
        }
    }

    private void localModifyRole(Role role) {
        try {
            role = this.roleDAO.modifyRole(role.getId(), role.getRoleInfo());
            notifyObservers(2, role);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na alteração local de perfil " + role + ": ", e);
        }
    }

    private void localDeleteRole(Role role) {
        try {
            this.roleDAO.deleteRole(role.getId());
            notifyObservers(3, role);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na remoção local de perfil " + role + ": ", e);
        }
    }

    private void localCreatePermission(Permission permission) {
        try {
            // The DAO result is not kept here, so observers receive the same Permission object
            // that was passed in. This differs from the modify helper below.
            this.permissionDAO.createPermission(permission);
            notifyObservers(1, permission);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na criação local de permissão " + permission + ": ", e);
        }
    }

    /**
     * Passes the whole Permission object to the DAO rather than a separate info object, and
     * notifies with the returned value.
     */
    private void localModifyPermission(Permission permission) {
        try {
            permission = this.permissionDAO.modifyPermission(permission.getId(), permission);
            notifyObservers(2, permission);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na alteração local de permissão " + permission + ": ", e);
        }
    }

    private void localDeletePermission(Permission permission) {
        try {
            this.permissionDAO.deletePermission(permission.getId());
            notifyObservers(3, permission);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na remoção local de permissão " + permission + ": ", e);
        }
    }

    /**
     * Platform helpers mirror the others: the stored result replaces the argument before the type
     * 1 or 2 notification.
     */
    private void localCreatePlatform(Platform platform) {
        try {
            platform = this.platformDAO.createPlatform(platform.getPlatformInfo());
            notifyObservers(1, platform);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na criação local de plataforma " + platform + ": ", e);
        }
    }

    private void localModifyPlatform(Platform platform) {
        try {
            platform = this.platformDAO.modifyPlatform(platform.getId(), platform.getPlatformInfo());
            notifyObservers(2, platform);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na alteração local de plataforma " + platform + ": ", e);
        }
    }

    /**
     * Errors during delete are logged together with the platform passed in, and no type 3
     * notification is sent.
     */
    private void localDeletePlatform(Platform platform) {
        try {
            this.platformDAO.deletePlatform(platform.getId());
            notifyObservers(3, platform);
        } catch(Exception e) {
            Server.logSevereMessage("Erro na remoção local de plataforma " + platform + ": ", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void notifyConnectionLost(ServerURI serverURI) {
        // Only logs. Any resynchronization happens later, in notifyConnectionReestablished.
        Server.logInfoMessage("A comunicação com o servidor central foi interrompida");
    }

    /**
     * {@inheritDoc}
     */
    public void notifyLoggedIn(ServerURI serverURI) {
    }

    /**
     * {@inheritDoc}
     */
    public void notifyLoggedOut(ServerURI serverURI) {
    }

    /**
     * {@inheritDoc}
     */
    public void notifyConnectionReestablished(ServerURI serverURI) {
        // Starts a full resynchronization on a new thread, so this callback returns without
        // waiting for lock retries or remote fetches.
        Server.logInfoMessage("A comunicação com o servidor central foi restabelecida");

        Thread thread = new Thread() {
                @Override
                public void run() {

                    Server.logInfoMessage("Iniciada sincronização de bases com o servidor central.");

                    // The central service reference is read once, and every call in this run goes
                    // through it.
                    AdministrationServiceInterface central = ServerRemoteLocator.administrationService;
                    try {
                        // Lock mode is switched on before any lock is requested. The finally block
                        // switches it off on every exit, including the early returns after a
                        // failed lock.
                        LocalAdministrationService.this.observer.setLockMode(true);
                        int numTries = 0;
                        // The central lock is taken first. If it is never granted, the thread
                        // gives up before touching the local lock or data.
                        while(!central.lock(LocalAdministrationService.this.observer)) {
                            if(++numTries > MAX_LOCK_TRIES) {
                                Server.logSevereMessage("Falha no lock do servidor central na sincronização de bases.");
                                return;
                            }
                            // An interrupt only cuts the current wait short. The loop still counts
                            // the attempt and tries again.
                            try {
                                Thread.sleep(LOCK_SLEEP_TIME);
                            } catch(InterruptedException interruptedException) {
                            }
                        }

                        // The counter restarts, so the local lock gets its own full budget of
                        // attempts.
                        numTries = 0;
                        while(!LocalAdministrationService.this.lock(
                            LocalAdministrationService.this.observer)) {
                            if(++numTries > MAX_LOCK_TRIES) {
                                // Giving up on the local lock releases the central lock already
                                // held, so the central server is not left locked by this observer.
                                central.unlock(LocalAdministrationService.this.observer);
                                Server
                                    .logSevereMessage("Falha no lock do servidor local na sincronização de bases.");
                                return;
                            }
                            try {
                                Thread.sleep(LOCK_SLEEP_TIME);
                            } catch(InterruptedException interruptedException) {
                            }
                        }

                        // All five lists are fetched before any local write. A remote failure here
                        // jumps to the catch with the local store still unchanged.
                        List<Platform> newPlatforms = central.getAllPlatforms();
                        List<Permission> newPermissions = central.getAllPermissionsWithPasswords();
                        List<Role> newRoles = central.getAllRoles();
                        List<UserGroup> newUserGroups = central.getAllUserGroups();
                        List<UserUpdate> userUpdates = central.getAllUserUpdates();

                        // The sync steps run in a fixed order: platforms, permissions, roles,
                        // groups, users. Each step catches and logs its own errors, so a failure
                        // in one step does not skip the later ones.
                        Server.logInfoMessage("Sincronizando base de plataformas...");
                        synchronizePlatformDatabase(newPlatforms);

                        Server.logInfoMessage("Sincronizando base de permissões...");
                        synchronizePermissionDatabase(newPermissions);

                        Server.logInfoMessage("Sincronizando base de perfis...");
                        synchronizeRoleDatabase(newRoles);

                        Server.logInfoMessage("Sincronizando base de grupos de usuários...");
                        synchronizeUserGroupDatabase(newUserGroups);

                        Server.logInfoMessage("Sincronizando base de usuários...");
                        synchronizeUserDatabase(userUpdates, central);
                        // Locks are released in the reverse order they were taken: local first,
                        // then central. On an exception the catch below releases them the same
                        // way.
                        LocalAdministrationService.this.unlock(LocalAdministrationService.this.observer);
                        central.unlock(LocalAdministrationService.this.observer);
                    } catch(Exception e) {
                        // Reached when a lock call, a list fetch or the normal unlock throws. The
                        // sync steps themselves do not let exceptions out.
                        Server.logSevereMessage("Erro na sincronização de bases: ", e);
                        // unlock only releases a lock that this observer holds.
                        LocalAdministrationService.this.unlock(LocalAdministrationService.this.observer);
                        try {
                            // A failed central unlock is logged rather than rethrown, so the
                            // return and the finally block still run.
                            central.unlock(LocalAdministrationService.this.observer);
                        } catch(Exception unlockException) {
                            Server.logSevereMessage("Falha no unlock do servidor central na sincronização de bases.", unlockException);
                        }
                        return;
                    } finally {
                        LocalAdministrationService.this.observer.setLockMode(false);
                    }
                    // Logged only on the success path, because the catch returns early.
                    Server.logInfoMessage("Terminada sincronização de bases com o servidor central.");
                }
            };

        thread.start();
    }

    /**
     * Makes the local platform set equal to the central list in two passes. First, each central
     * item is created if its id is missing locally, or modified if equalContents reports a
     * difference. Then each local item whose id was not seen is deleted. Example: central {A,B}
     * and local {B,C} give create A, modify B only if it differs, and delete C.
     */
    private void synchronizePlatformDatabase(List<Platform> newPlatforms) {
        try {
            // The set collects every central id, whether or not that item needed a change, so
            // unchanged items survive the delete pass.
            HashSet<Object> allPlatformIds = new HashSet<Object>(newPlatforms.size());
            for(int i = 0; i < newPlatforms.size(); i++) {
                final Platform newPlatform = newPlatforms.get(i);
                final Object id = newPlatform.getId();
                final Platform oldPlatform = getPlatform(id);
                // A null lookup is what marks the item as new. Equal items cause no write and no
                // notification.
                if(oldPlatform == null) {
                    localCreatePlatform(newPlatform);
                } else if(!newPlatform.equalContents(oldPlatform)) {
                    localModifyPlatform(newPlatform);
                }
                allPlatformIds.add(id);
            }

            // The local list is read after the first pass, so items just created are in it, and
            // their ids are already in the set.
            List localPlatforms = getAllPlatforms();
            for(int i = 0; i < localPlatforms.size(); i++) {
                Platform platform = (Platform) localPlatforms.get(i);
                if(!allPlatformIds.contains(platform.getId())) {
                    localDeletePlatform(platform);
                }
            }
        } catch(Exception e) {
            Server.logSevereMessage("Erro na sincronização de plataformas: ", e);
        }
    }

    /**
     * Same two-pass reconciliation as platforms, applied to permissions fetched with their
     * passwords.
     */
    private void synchronizePermissionDatabase(List<Permission> newPermissions) {
        try {
            HashSet<Object> allPermissionIds = new HashSet<Object>(newPermissions.size());
            for(int i = 0; i < newPermissions.size(); i++) {
                final Permission newPermission = newPermissions.get(i);
                final Object id = newPermission.getId();
                // Copies the central password into the local-password field before the comparison
                // and the store, so a stored copy carries the password value taken from the
                // central one.
                if(newPermission instanceof UserPasswordPermission) {
                    UserPasswordPermission upp = (UserPasswordPermission) newPermission;
                    upp.setLocalPassword(upp.getPassword());
                }
                // An exception from any lookup here ends the whole permission sync, including the
                // delete pass. The helpers below catch their own DAO errors per item.
                final Permission oldPermission = getPermission(id);
                if(oldPermission == null) {
                    localCreatePermission(newPermission);
                } else if(!newPermission.equalContents(oldPermission)) {
                    localModifyPermission(newPermission);
                }
                allPermissionIds.add(id);
            }

            // Any permission id absent from the central list is deleted locally through
            // localDeletePermission.
            List localPermissions = getAllPermissions();
            for(int i = 0; i < localPermissions.size(); i++) {
                Permission permission = (Permission) localPermissions.get(i);
                if(!allPermissionIds.contains(permission.getId())) {
                    localDeletePermission(permission);
                }
            }
        } catch(Exception e) {
            Server.logSevereMessage("Erro na sincronização de permissões: ", e);
        }
    }

    /**
     * Same two-pass reconciliation for roles: create missing ids, modify those whose contents
     * differ, then delete local roles not present centrally.
     */
    private void synchronizeRoleDatabase(List<Role> newRoles) {
        try {
            HashSet<Object> allRoleIds = new HashSet<Object>(newRoles.size());
            for(int i = 0; i < newRoles.size(); i++) {
                final Role newRole = newRoles.get(i);
                final Object id = newRole.getId();
                final Role oldRole = getRole(id);
                if(oldRole == null) {
                    localCreateRole(newRole);
                } else if(!newRole.equalContents(oldRole)) {
                    localModifyRole(newRole);
                }
                allRoleIds.add(id);
            }

            List localRoles = getAllRoles();
            for(int i = 0; i < localRoles.size(); i++) {
                Role role = (Role) localRoles.get(i);
                if(!allRoleIds.contains(role.getId())) {
                    localDeleteRole(role);
                }
            }
        } catch(Exception e) {
            Server.logSevereMessage("Erro na sincronização de perfis: ", e);
        }
    }

    /**
     * Same two-pass reconciliation for user groups, keyed by id and compared with equalContents.
     */
    private void synchronizeUserGroupDatabase(List<UserGroup> newUserGroups) {
        try {
            HashSet<Object> allUserGroupIds = new HashSet<Object>(newUserGroups.size());
            for(int i = 0; i < newUserGroups.size(); i++) {
                final UserGroup newUserGroup = newUserGroups.get(i);
                final Object id = newUserGroup.getId();
                final UserGroup oldUserGroup = getUserGroup(id);
                if(oldUserGroup == null) {
                    localCreateUserGroup(newUserGroup);
                } else if(!newUserGroup.equalContents(oldUserGroup)) {
                    localModifyUserGroup(newUserGroup);
                }
                allUserGroupIds.add(id);
            }

            List localUserGroups = getAllUserGroups();
            for(int i = 0; i < localUserGroups.size(); i++) {
                UserGroup userGroup = (UserGroup) localUserGroups.get(i);
                if(!allUserGroupIds.contains(userGroup.getId())) {
                    localDeleteUserGroup(userGroup);
                }
            }
        } catch(Exception e) {
            Server.logSevereMessage("Erro na sincronização de UserGroups: ", e);
        }
    }

    /**
     * Users are compared through the lightweight UserUpdate list (an id plus a last-update value).
     * The full user is fetched from central only when a local create or modify is needed, so
     * unchanged users cost no extra remote call.
     */
    private void synchronizeUserDatabase(List<UserUpdate> userUpdates, AdministrationServiceInterface central) {
        try {
            HashSet<Object> allUserIds = new HashSet<Object>(userUpdates.size());
            for(int i = 0; i < userUpdates.size(); i++) {
                final UserUpdate update = userUpdates.get(i);
                final Object id = update.getId();
                final User localUser = getUser(id);
                // Missing locally: the full user is fetched from central and created.
                if(localUser == null) {
                    localCreateUser(central.getUser(id));
                } else if(localUser.isAdmin()) {
                    localModifyUser(central.getUser(id));
                } else if(localUser.getLastUpdate() != update.getLastUpdate()) {
                    localModifyUser(central.getUser(id));
                }
                allUserIds.add(id);
            }

            // Users absent from central are removed through localDeleteUser, which also clears
            // their project links before deleting the record.
            List localUsers = getAllUsers();
            for(int i = 0; i < localUsers.size(); i++) {
                User user = (User) localUsers.get(i);
                if(!allUserIds.contains(user.getId())) {
                    // Each deletion catches its own errors, so one failing user does not stop the
                    // rest of the loop.
                    localDeleteUser(user);
                }
            }
        } catch(Exception e) {
            Server.logSevereMessage("Erro na sincronização de usuários: ", e);
        }
    }

    /**
     * Applies one change event for a user. Type 1 creates, 2 modifies and 3 deletes, the same
     * codes the local helpers pass to notifyObservers. The item is cast to User, so an event
     * carrying another type fails with ClassCastException before the switch runs.
     */
    void updateUser(AdministrationEvent event) throws Exception {
        User user = (User) event.item;
        switch(event.type) {
            case 1:
                localCreateUser(user);
                break;
            case 2:
                localModifyUser(user);
                break;
            case 3:
                localDeleteUser(user);
                break;
            default:
                // An unknown type is logged with its number and otherwise ignored. No exception
                // reaches the caller.
                Server.logSevereMessage("Evento não reconhecido: " + event + " - type=" + event.type);
                break;
        }
    }

    /**
     * Same dispatch for user groups, with the item cast to UserGroup.
     */
    void updateUserGroup(AdministrationEvent event) throws Exception {
        UserGroup userGroup = (UserGroup) event.item;
        switch(event.type) {
            case 1:
                localCreateUserGroup(userGroup);
                break;
            case 2:
                localModifyUserGroup(userGroup);
                break;
            case 3:
                localDeleteUserGroup(userGroup);
                break;
            default:
                Server.logSevereMessage("Evento não reconhecido: " + event + " - type=" + event.type);
                break;
        }
    }

    /**
     * Same dispatch for roles, with the item cast to Role.
     */
    void updateRole(AdministrationEvent event) throws Exception {
        Role role = (Role) event.item;
        switch(event.type) {
            case 1:
                localCreateRole(role);
                break;
            case 2:
                localModifyRole(role);
                break;
            case 3:
                localDeleteRole(role);
                break;
            default:
                Server.logSevereMessage("Evento não reconhecido: " + event + " - type=" + event.type);
                break;
        }
    }

    /**
     * Unlike the other update methods, this one makes a remote call. A failure fetching the
     * password-bearing copy propagates to the caller, and nothing is applied locally.
     */
    void updatePermission(AdministrationEvent event) throws Exception {
        Permission permission = (Permission) event.item;
        // Password permissions are replaced by the central copy that includes the password before
        // being applied. Delete events keep the event's item: the central copy no longer exists.
        if(permission instanceof UserPasswordPermission && event.type != 3) {
            permission = ServerRemoteLocator.administrationService.getPermissionWithPassword(permission.getId());
        }
        switch(event.type) {
            case 1:
                localCreatePermission(permission);
                break;
            case 2:
                localModifyPermission(permission);
                break;
            case 3:
                localDeletePermission(permission);
                break;
            default:
                Server.logSevereMessage("Evento não reconhecido: " + event + " - type=" + event.type);
                break;
        }
    }

    /**
     * Same dispatch for platforms, with the item cast to Platform.
     */
    void updatePlatform(AdministrationEvent event) throws Exception {
        Platform platform = (Platform) event.item;
        switch(event.type) {
            case 1:
                localCreatePlatform(platform);
                break;
            case 2:
                localModifyPlatform(platform);
                break;
            case 3:
                localDeletePlatform(platform);
                break;
            default:
                Server.logSevereMessage("Evento não reconhecido: " + event + " - type=" + event.type);
                break;
        }
    }

//
// AdministrationServiceInterface
//
    /**
     * {@inheritDoc}
     */
    @Override
    public User createUser(UserInfo info) {
        // The permission check runs locally first. If it throws, the central server is never
        // contacted.
        checkCreateUserPermission();
        try {
            // The result comes from central. No local DAO write happens in this method.
            return ServerRemoteLocator.administrationService.createUser(info);
        } 
        catch(RemoteException e) {
            // Every forwarding method converts a RemoteException into this unchecked exception,
            // using the same localized message key.
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ImageIcon getPhoto(Object id) {
        // Forwarded directly with no local permission check.
        try {
            return ServerRemoteLocator.administrationService.getPhoto(id);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public User modifyUser(Object id, UserInfo info) throws PermissionException, RemoteException {
        // The check receives both the target id and the new info, unlike the other modify checks,
        // which take no arguments.
        checkModifyUserPermission(id, info);
        try {
            return ServerRemoteLocator.administrationService.modifyUser(id, info);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteUser(Object id) throws AdministrationDeleteException {
        // Runs two local checks before contacting central: the delete permission, then
        // checkNoProjects. A failure in either leaves the central data untouched.
        checkDeleteUserPermission();

        checkNoProjects(id);

        try {
            ServerRemoteLocator.administrationService.deleteUser(id);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UserGroup createUserGroup(UserGroupInfo info) {
        checkCreateUserGroupPermission();
        try {
            return ServerRemoteLocator.administrationService.createUserGroup(info);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UserGroup modifyUserGroup(Object id, UserGroupInfo info) {
        checkModifyUserGroupPermission();
        try {
            return ServerRemoteLocator.administrationService.modifyUserGroup(id, info);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteUserGroup(Object id) throws AdministrationDeleteException {
        // Group deletion forwards right after the permission check, with no project check.
        checkDeleteUserGroupPermission();
        try {
            ServerRemoteLocator.administrationService.deleteUserGroup(id);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Role createRole(RoleInfo info) {
        checkCreateRolePermission();
        try {
            return ServerRemoteLocator.administrationService.createRole(info);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Role modifyRole(Object id, RoleInfo info) {
        checkModifyRolePermission();
        try {
            return ServerRemoteLocator.administrationService.modifyRole(id, info);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteRole(Object id) throws AdministrationDeleteException {
        checkDeleteRolePermission();
        try {
            ServerRemoteLocator.administrationService.deleteRole(id);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Permission createPermission(Permission permission) {
        // The Permission object is forwarded as is.
        checkCreatePermissionPermission();
        try {
            return ServerRemoteLocator.administrationService.createPermission(permission);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Permission modifyPermission(Object id, Permission permission) {
        checkModifyPermissionPermission();
        try {
            return ServerRemoteLocator.administrationService.modifyPermission(id, permission);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deletePermission(Object id) throws AdministrationDeleteException {
        checkDeletePermissionPermission();
        try {
            ServerRemoteLocator.administrationService.deletePermission(id);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Platform createPlatform(PlatformInfo info) {
        checkCreatePlatformPermission();
        try {
            return ServerRemoteLocator.administrationService.createPlatform(info);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Platform modifyPlatform(Object id, PlatformInfo info) {
        checkModifyPlatformPermission();
        try {
            return ServerRemoteLocator.administrationService.modifyPlatform(id, info);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deletePlatform(Object id) {
        // Declares no checked exception, unlike the other delete methods. Connection failures
        // still surface as ServiceFailureException.
        checkDeletePlatformPermission();
        try {
            ServerRemoteLocator.administrationService.deletePlatform(id);
        } 
        catch(RemoteException e) {
            throw new ServiceFailureException(getString("LocalAdministrationService.error.conecting.central.server"));
        }
    }

}
