package zalvoza.remote;

import zalvoza.exception.administration.AdministrationDeleteException;
import zalvoza.logic.Permission;
import zalvoza.logic.Platform;
import zalvoza.logic.PlatformInfo;
import zalvoza.logic.Role;
import zalvoza.logic.RoleInfo;
import zalvoza.logic.User;
import zalvoza.logic.UserGroup;
import zalvoza.logic.UserGroupInfo;
import zalvoza.logic.UserInfo;
import zalvoza.logic.UserUpdate;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Serviço de administração (usuários, grupos de usuários, perfis, permissões e plataformas)
 * servido pelo servidor central via RMI.
 */
public interface AdministrationServiceInterface extends Remote {

    User createUser(UserInfo info) throws RemoteException;

    User modifyUser(Object id, UserInfo info) throws RemoteException;

    void deleteUser(Object id) throws AdministrationDeleteException, RemoteException;

    /**
     * Usuário com o identificador, ou null se não existe.
     */
    User getUser(Object id) throws RemoteException;

    /**
     * Identificador e data da última alteração de cada usuário.
     */
    List<UserUpdate> getAllUserUpdates() throws RemoteException;

    /**
     * Foto do usuário, ou null se não tem.
     */
    ImageIcon getPhoto(Object id) throws RemoteException;

    UserGroup createUserGroup(UserGroupInfo info) throws RemoteException;

    UserGroup modifyUserGroup(Object id, UserGroupInfo info) throws RemoteException;

    void deleteUserGroup(Object id) throws AdministrationDeleteException, RemoteException;

    List<UserGroup> getAllUserGroups() throws RemoteException;

    Role createRole(RoleInfo info) throws RemoteException;

    Role modifyRole(Object id, RoleInfo info) throws RemoteException;

    void deleteRole(Object id) throws AdministrationDeleteException, RemoteException;

    List<Role> getAllRoles() throws RemoteException;

    Permission createPermission(Permission permission) throws RemoteException;

    Permission modifyPermission(Object id, Permission permission) throws RemoteException;

    void deletePermission(Object id) throws AdministrationDeleteException, RemoteException;

    /**
     * Permissões, incluindo as senhas das permissões com senha.
     */
    List<Permission> getAllPermissionsWithPasswords() throws RemoteException;

    /**
     * Permissão com a sua senha, ou null se não existe.
     */
    Permission getPermissionWithPassword(Object id) throws RemoteException;

    Platform createPlatform(PlatformInfo info) throws RemoteException;

    Platform modifyPlatform(Object id, PlatformInfo info) throws RemoteException;

    void deletePlatform(Object id) throws RemoteException;

    List<Platform> getAllPlatforms() throws RemoteException;

    /**
     * Bloqueia as bases para o dono informado. Retorna false se outro dono tem o bloqueio.
     */
    boolean lock(Object owner) throws RemoteException;

    /**
     * Libera o bloqueio do dono informado.
     */
    void unlock(Object owner) throws RemoteException;

    /**
     * Registra um observador que recebe um evento a cada alteração das bases.
     */
    void addObserver(AdministrationObserverInterface observer) throws RemoteException;
}
