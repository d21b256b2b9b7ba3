/*
 * Stand-in: servidor central de administração. Serve AdministrationServiceInterface por RMI a
 * partir de bases em memória, aceita o bloqueio das bases e envia um AdministrationEvent a cada
 * observador registrado em cada criação (1), alteração (2) e remoção (3). Começa só com o
 * administrador admin/admin.
 */
package zalvoza.stubs.central;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.AdministrationEvent;
import zalvoza.logic.Permission;
import zalvoza.logic.Platform;
import zalvoza.logic.PlatformInfo;
import zalvoza.logic.Role;
import zalvoza.logic.RoleInfo;
import zalvoza.logic.User;
import zalvoza.logic.UserGroup;
import zalvoza.logic.UserGroupInfo;
import zalvoza.logic.UserInfo;
import zalvoza.logic.UserPasswordPermission;
import zalvoza.logic.UserUpdate;
import zalvoza.remote.AdministrationObserverInterface;
import zalvoza.remote.AdministrationServiceInterface;
import zalvoza.server.services.administrationservice.PermissionDAO;
import zalvoza.server.services.administrationservice.PlatformDAO;
import zalvoza.server.services.administrationservice.RoleDAO;
import zalvoza.server.services.administrationservice.UserDAO;
import zalvoza.server.services.administrationservice.UserGroupDAO;
import zalvoza.server.LocalServerRemoteMonitor;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

/**
 * Servidor central de administração em memória (stand-in).
 */
public class CentralServer implements AdministrationServiceInterface {

    /**
     * Tempo máximo que uma alteração espera o bloqueio ser liberado, em milissegundos.
     */
    private static final long LOCK_WAIT = 60000L;

    private static final Logger LOGGER = Logger.getLogger("zalvoza.stubs.central");

    /**
     * Registros RMI criados por este processo, por porta (reusados entre reinícios).
     */
    private static final Map<Integer, Registry> REGISTRIES = new HashMap<Integer, Registry>();

    static {
        // O stand-in roda na máquina local: as referências RMI exportadas usam o loopback.
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        }
    }

    private final UserDAO userDAO = new UserDAO();
    private final UserGroupDAO userGroupDAO = new UserGroupDAO();
    private final RoleDAO roleDAO = new RoleDAO();
    private final PermissionDAO permissionDAO = new PermissionDAO();
    private final PlatformDAO platformDAO = new PlatformDAO();

    /**
     * Foto de cada usuário.
     */
    private final Map<Object, ImageIcon> photos = new HashMap<Object, ImageIcon>();

    private final List<AdministrationObserverInterface> observers =
        new ArrayList<AdministrationObserverInterface>();

    private Object lockOwner;
    private long lastUpdate;
    private Registry registry;

    /**
     * Cria um servidor central novo, ainda não publicado, só com o administrador admin/admin.
     */
    public CentralServer() {
        createUser(new UserInfo("admin", "Administrador", "admin", true));
    }

    /**
     * Cria um servidor central novo e o publica no registro RMI da porta.
     *
     * @param port porta do registro RMI (criado se ainda não existe neste processo)
     * @return o servidor
     * @throws Exception em caso de falha do RMI
     */
    public static CentralServer start(int port) throws Exception {
        return new CentralServer().publish(port);
    }

    /**
     * Exporta este servidor e o publica no registro RMI da porta (criado se ainda não existe
     * neste processo). Permite preencher as bases antes de publicar.
     *
     * @param port porta do registro RMI
     * @return este servidor
     * @throws Exception em caso de falha do RMI
     */
    public CentralServer publish(int port) throws Exception {
        synchronized (REGISTRIES) {
            this.registry = REGISTRIES.get(port);
            if (this.registry == null) {
                this.registry = LocateRegistry.createRegistry(port);
                REGISTRIES.put(port, this.registry);
            }
        }
        this.registry.rebind(LocalServerRemoteMonitor.ADMINISTRATION_SERVICE_NAME,
            UnicastRemoteObject.exportObject(this, 0));
        LOGGER.info("Servidor central (stand-in) na porta " + port);
        return this;
    }

    /**
     * Retira o servidor do registro e desexporta (a porta pode ser reusada).
     */
    public void stop() {
        try {
            this.registry.unbind(LocalServerRemoteMonitor.ADMINISTRATION_SERVICE_NAME);
        }
        catch (NotBoundException | RemoteException e) {
            LOGGER.fine("Servidor central já retirado do registro: " + e);
        }
        try {
            UnicastRemoteObject.unexportObject(this, true);
        }
        catch (RemoteException e) {
            LOGGER.fine("Servidor central já desexportado: " + e);
        }
    }

    /**
     * Inicia o servidor central.
     *
     * @param args [porta], 1100 por padrão
     * @throws Exception em caso de falha do RMI
     */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 1100);
        // Fica no ar até o processo ser terminado.
        Thread.currentThread().join();
    }

    /**
     * Faz uma alteração quando as bases não estão bloqueadas e avisa os observadores fora do
     * monitor (eles podem consultar este servidor ao tratar o evento).
     */
    private <T> T change(int type, Supplier<T> operation) {
        T item;
        synchronized (this) {
            long limit = System.currentTimeMillis() + LOCK_WAIT;
            while (this.lockOwner != null) {
                long left = limit - System.currentTimeMillis();
                if (left <= 0) {
                    throw new ServiceFailureException("Bases do servidor central bloqueadas");
                }
                try {
                    wait(left);
                }
                catch (InterruptedException e) {
                    throw new ServiceFailureException("Alteração interrompida");
                }
            }
            item = operation.get();
        }
        AdministrationEvent event = new AdministrationEvent(type, item);
        List<AdministrationObserverInterface> current;
        synchronized (this) {
            current = new ArrayList<AdministrationObserverInterface>(this.observers);
        }
        for (AdministrationObserverInterface observer : current) {
            try {
                observer.update(event);
            }
            catch (RemoteException e) {
                LOGGER.log(Level.INFO, "Observador removido", e);
                synchronized (this) {
                    this.observers.remove(observer);
                }
            }
        }
        return item;
    }

    /**
     * Grava a data de alteração (sempre crescente) nos dados do usuário.
     */
    private UserInfo stamp(UserInfo info) {
        this.lastUpdate = Math.max(System.currentTimeMillis(), this.lastUpdate + 1);
        info.setLastUpdate(this.lastUpdate);
        return info;
    }

    /**
     * Foto de um usuário: um quadrado de cor derivada do login.
     */
    private static ImageIcon photo(Object id) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(id.hashCode()).getRGB();
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        return new ImageIcon(image, String.valueOf(id));
    }

    /**
     * Cópia da permissão sem a senha, como as consultas comuns e os eventos a entregam.
     */
    private static Permission withoutPassword(Permission permission) {
        if (permission instanceof UserPasswordPermission) {
            return new UserPasswordPermission(permission.getName(), permission.getDescription(), null);
        }
        return permission;
    }

    @Override
    public User createUser(UserInfo info) {
        return change(1, () -> {
            User user = this.userDAO.createUser(stamp(info));
            this.photos.put(user.getId(), photo(user.getId()));
            return user;
        });
    }

    @Override
    public User modifyUser(Object id, UserInfo info) {
        return change(2, () -> {
            User user = this.userDAO.modifyUser(id, stamp(info));
            this.photos.put(user.getId(), this.photos.remove(id));
            return user;
        });
    }

    @Override
    public void deleteUser(Object id) {
        change(3, () -> {
            User user = this.userDAO.deleteUser(id);
            this.photos.remove(id);
            return user;
        });
    }

    @Override
    public synchronized User getUser(Object id) {
        return this.userDAO.getUser(id);
    }

    @Override
    public synchronized List<UserUpdate> getAllUserUpdates() {
        List<UserUpdate> updates = new ArrayList<UserUpdate>();
        for (User user : this.userDAO.getAllUsers()) {
            updates.add(new UserUpdate(user.getId(), user.getLastUpdate()));
        }
        return updates;
    }

    @Override
    public synchronized ImageIcon getPhoto(Object id) {
        return this.photos.get(id);
    }

    @Override
    public UserGroup createUserGroup(UserGroupInfo info) {
        return change(1, () -> this.userGroupDAO.createUserGroup(info));
    }

    @Override
    public UserGroup modifyUserGroup(Object id, UserGroupInfo info) {
        return change(2, () -> this.userGroupDAO.modifyUserGroup(id, info));
    }

    @Override
    public void deleteUserGroup(Object id) {
        change(3, () -> this.userGroupDAO.deleteUserGroup(id));
    }

    @Override
    public synchronized List<UserGroup> getAllUserGroups() {
        return this.userGroupDAO.getAllUserGroups();
    }

    @Override
    public Role createRole(RoleInfo info) {
        return change(1, () -> this.roleDAO.createRole(info));
    }

    @Override
    public Role modifyRole(Object id, RoleInfo info) {
        return change(2, () -> this.roleDAO.modifyRole(id, info));
    }

    @Override
    public void deleteRole(Object id) {
        change(3, () -> this.roleDAO.deleteRole(id));
    }

    @Override
    public synchronized List<Role> getAllRoles() {
        return this.roleDAO.getAllRoles();
    }

    @Override
    public Permission createPermission(Permission permission) {
        return change(1, () -> withoutPassword(this.permissionDAO.createPermission(permission)));
    }

    @Override
    public Permission modifyPermission(Object id, Permission permission) {
        return change(2, () -> withoutPassword(this.permissionDAO.modifyPermission(id, permission)));
    }

    @Override
    public void deletePermission(Object id) {
        change(3, () -> withoutPassword(this.permissionDAO.deletePermission(id)));
    }

    @Override
    public synchronized List<Permission> getAllPermissionsWithPasswords() {
        return this.permissionDAO.getAllPermissions();
    }

    @Override
    public synchronized Permission getPermissionWithPassword(Object id) {
        return this.permissionDAO.getPermission(id);
    }

    @Override
    public Platform createPlatform(PlatformInfo info) {
        return change(1, () -> this.platformDAO.createPlatform(info));
    }

    @Override
    public Platform modifyPlatform(Object id, PlatformInfo info) {
        return change(2, () -> this.platformDAO.modifyPlatform(id, info));
    }

    @Override
    public void deletePlatform(Object id) {
        change(3, () -> this.platformDAO.deletePlatform(id));
    }

    @Override
    public synchronized List<Platform> getAllPlatforms() {
        return this.platformDAO.getAllPlatforms();
    }

    @Override
    public synchronized boolean lock(Object owner) {
        if (this.lockOwner != null && !this.lockOwner.equals(owner)) {
            return false;
        }
        this.lockOwner = owner;
        return true;
    }

    @Override
    public synchronized void unlock(Object owner) {
        if (this.lockOwner != null && this.lockOwner.equals(owner)) {
            this.lockOwner = null;
            notifyAll();
        }
    }

    @Override
    public synchronized void addObserver(AdministrationObserverInterface observer) {
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
    }
}
