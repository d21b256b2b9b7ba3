/*
 * Runs the real server against a CentralServer that the test fills and publishes itself, then
 * drives the LocalAdministrationService that Server.start creates. Each change is expected to
 * reach the central server and come back through the observer, and assertMirrorsCentral compares
 * both sides item by item. Syncing runs on the monitor thread, so tests wait for log messages
 * captured by a handler on the "zalvoza.server" logger instead of reading the bases at once. In
 * setUp the central is seeded and published before Server.start, and the first sync must finish
 * before the user is set to "admin".
 */
package zalvoza.server.services.administrationservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import zalvoza.exception.PermissionException;
import zalvoza.exception.ServiceFailureException;
import zalvoza.exception.administration.AdministrationDeleteException;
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
import zalvoza.server.Server;
import zalvoza.server.ServerTestSupport;
import zalvoza.server.Service;
import zalvoza.server.services.projectservice.ProjectService;
import zalvoza.stubs.central.CentralServer;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * Administração local espelhada do servidor central substituto, pelo serviço criado por
 * Server.start.
 */
public class LocalAdministrationServiceTest {

    /**
     * awaitLog matches with equals, so this text must be exactly the message logged when a sync
     * with the central ends.
     */
    private static final String SYNC_END = "Terminada sincronização de bases com o servidor central.";
    private static final Logger LOGGER = Logger.getLogger("zalvoza.server");
    /**
     * Server threads such as the monitor add to this list while the test thread streams over it in
     * awaitLog, hence a copy-on-write list.
     */
    private static final List<String> LOG = new CopyOnWriteArrayList<String>();
    /**
     * Only getMessage() is kept, the raw text of the record before any parameters are formatted
     * in, and that raw text is what awaitLog compares.
     */
    private static final Handler HANDLER = new Handler() {
        @Override
        public void publish(LogRecord record) {
            LOG.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Timeout timeout = Timeout.seconds(60);

    /**
     * The port chosen by settings is kept so that a new central can publish on the same port when
     * a test replaces it.
     */
    private int port;
    private CentralServer central;
    private LocalAdministrationService local;

    @Before
    public void setUp() throws Exception {
        // LOG is static and shared by all tests, so it is cleared in each setUp, and tearDown
        // removes the handler so handlers don't pile up on the logger.
        LOG.clear();
        LOGGER.addHandler(HANDLER);
        Properties settings = ServerTestSupport.settings(this.folder.getRoot());
        this.port = Integer.parseInt(settings.getProperty("Server.central.port"));
        // The central is built here rather than through ServerTestSupport.startServer so it can be
        // seeded before it is published.
        this.central = new CentralServer();
        this.central.createUser(new UserInfo("bob", "Bob", "pw", false));
        this.central.createUserGroup(new UserGroupInfo("g1", "grupo"));
        this.central.createRole(new RoleInfo("r1", "perfil"));
        this.central.createPermission(new Permission("p1", "permissão"));
        this.central.createPermission(new UserPasswordPermission("sga", "senha", "secret"));
        this.central.createPlatform(new PlatformInfo("linux", "Linux"));
        // Publishing comes before Server.start so the central is already listening on the
        // configured port when the server starts.
        this.central.publish(this.port);
        Server.start(settings);
        this.local = (LocalAdministrationService) AdministrationService.getInstance();
        // Waits for the first sync to end, without which the local bases could still be empty when
        // the test body reads them.
        awaitLog(SYNC_END, 1);
        // The user id is static state: calls from here on run as "admin", and tearDown sets it
        // back to null.
        Service.setUserId("admin");
    }

    @After
    public void tearDown() {
        Service.setUserId(null);
        // ServerTestSupport only stops a central it started itself, and here Server.start was
        // called directly, so its field is null and this test's central is stopped on the next
        // line.
        ServerTestSupport.stopServer();
        this.central.stop();
        LOGGER.removeHandler(HANDLER);
    }

    /** The first check of the monitor fills the local bases from the central ones. */
    @Test
    public void startFillsLocalBasesFromCentral() throws Exception {
        // Two users are expected even though setUp seeds only bob in the central.
        assertEquals(2, this.local.getAllUsers().size());
        assertMirrorsCentral();
    }

    /** Each change is done on the central server and comes back through the observer. */
    @Test
    public void changesGoThroughCentralAndComeBack() throws Exception {
        // Each kind is created and then modified on the same id, covering both event paths. The
        // password permission goes from s1 to s2 to show that the password itself is mirrored.
        this.local.createUser(new UserInfo("carl", "Carl", "pw", false));
        this.local.modifyUser("carl", new UserInfo("carl", "Carlos", "pw", false));
        this.local.createUserGroup(new UserGroupInfo("g2", "a"));
        this.local.modifyUserGroup("g2", new UserGroupInfo("g2", "b"));
        this.local.createRole(new RoleInfo("r2", "a"));
        this.local.modifyRole("r2", new RoleInfo("r2", "b"));
        this.local.createPermission(new Permission("p2", "a"));
        this.local.modifyPermission("p2", new Permission("p2", "b"));
        this.local.createPermission(new UserPasswordPermission("ftp", "a", "s1"));
        this.local.modifyPermission("ftp", new UserPasswordPermission("ftp", "a", "s2"));
        this.local.createPlatform(new PlatformInfo("win", "a"));
        this.local.modifyPlatform("win", new PlatformInfo("win", "b"));
        assertEquals("Carlos", this.local.getUser("carl").getName());
        assertEquals("s2", ((UserPasswordPermission) this.local.getPermission("ftp")).getPassword());
        assertMirrorsCentral();

        // After deleting one item of each kind, assertMirrorsCentral checks that the deletions
        // were mirrored too.
        this.local.deleteUser("carl");
        this.local.deleteUserGroup("g2");
        this.local.deleteRole("r2");
        this.local.deletePermission("p2");
        this.local.deletePermission("ftp");
        this.local.deletePlatform("win");
        assertNull(this.local.getUser("carl"));
        assertMirrorsCentral();
    }

    /** A user who is not an administrator is refused, but may modify his own record. */
    @Test
    public void nonAdministratorIsRefused() throws Exception {
        // Runs as bob: each of the fifteen changes must throw PermissionException. Bob's own
        // record may change only as long as the fourth UserInfo argument stays false, as the
        // refused call with true and the accepted call with false show.
        Service.setUserId("bob");
        for (ThrowingRunnable change : changes()) {
            assertThrows(PermissionException.class, change);
        }
        assertThrows(PermissionException.class,
            () -> this.local.modifyUser("bob", new UserInfo("bob", "Bob", "pw", true)));
        this.local.modifyUser("bob", new UserInfo("bob", "Roberto", "pw", false));
        assertEquals("Roberto", this.local.getUser("bob").getName());
    }

    /** A user who still owns a project is not deleted. */
    @Test
    public void deletingOwnerOfProjectIsRefused() throws Exception {
        // The central still has bob after the refusal, so the refused deletion never reached the
        // central server.
        ProjectService.getInstance().createProject("bob", "p");
        assertThrows(AdministrationDeleteException.class, () -> this.local.deleteUser("bob"));
        assertNotNull(this.central.getUser("bob"));
    }

    /** With the central server stopped each change fails with the bundle's message. */
    @Test
    public void changesFailWhileCentralIsStopped() throws Exception {
        // The monitor's log message is the signal that the local service has seen the
        // disconnection. Only then must every change fail with a message equal to the bundle
        // string for that key.
        this.central.stop();
        awaitLog("A comunicação com o servidor central foi interrompida", 1);
        String message = this.local.getString("LocalAdministrationService.error.conecting.central.server");
        for (ThrowingRunnable change : changes()) {
            assertEquals(message, assertThrows(ServiceFailureException.class, change).getMessage());
        }
    }

    /** A restarted central with other data is mirrored; a deleted user's projects go. */
    @Test
    public void reconnectionMirrorsRestartedCentral() throws Exception {
        // The new central on the same port has different data: no bob, g1 with another
        // description, a changed sga password and a platform "win". SYNC_END is awaited twice
        // because LOG still holds the first sync's message. Bob then disappears locally and his
        // project "p" goes with him.
        ProjectService projects = ProjectService.getInstance();
        projects.createProject("bob", "p");
        this.central.stop();
        this.central = new CentralServer();
        this.central.createUser(new UserInfo("dave", "Dave", "pw", false));
        this.central.createUserGroup(new UserGroupInfo("g1", "outro"));
        this.central.createPermission(new UserPasswordPermission("sga", "senha", "changed"));
        this.central.createPlatform(new PlatformInfo("win", "Windows"));
        this.central.publish(this.port);
        awaitLog(SYNC_END, 2);
        assertMirrorsCentral();
        assertNull(this.local.getUser("bob"));
        assertTrue(projects.getProjectsFromUser("bob").isEmpty());
    }

    /** The photo is the central server's. */
    @Test
    public void photoComesFromCentral() throws Exception {
        // The photo's description is the user id, and its width must equal that of the central's
        // photo.
        ImageIcon photo = this.local.getPhoto("bob");
        assertEquals("bob", photo.getDescription());
        assertEquals(this.central.getPhoto("bob").getIconWidth(), photo.getIconWidth());
    }

    /** Shutting the service down stops the monitor's thread. */
    @Test
    public void shutdownStopsMonitor() throws Exception {
        // Monitor threads are found by name, and the list must not be empty, so the loop after
        // shutdown checks at least one thread. Each must end within a 5000 ms join.
        assertFalse(monitorThreads().isEmpty());
        Server.getInstance().shutdown();
        for (Thread thread : monitorThreads()) {
            thread.join(5000);
            assertFalse(thread.isAlive());
        }
    }

    /** A resync with nothing changed writes nothing (administrators are always rewritten). */
    @Test
    public void unchangedResyncWritesOnlyAdministrators() throws Exception {
        // notifyConnectionReestablished(null) starts a resync, and the second SYNC_END marks its
        // end. The non-empty check keeps the loop from passing with no events, and every event
        // must be an administrator User.
        List<AdministrationEvent> events = new CopyOnWriteArrayList<AdministrationEvent>();
        this.local.addObserver(events::add);
        this.local.notifyConnectionReestablished(null);
        awaitLog(SYNC_END, 2);
        assertFalse(events.isEmpty());
        for (AdministrationEvent event : events) {
            assertTrue(event.item instanceof User && ((User) event.item).isAdmin());
        }
    }

    /** A resync that fails after taking both locks releases them. */
    @Test
    public void failedResyncReleasesLocks() throws Exception {
        // This central's getAllRoles throws, so the resync fails. Locking with another id then
        // returns true on both sides, which the test takes to mean that the failed sync left no
        // lock held.
        this.central.stop();
        this.central = new CentralServer() {
            @Override
            public synchronized List<Role> getAllRoles() {
                throw new ServiceFailureException("falha na leitura dos perfis");
            }
        };
        this.central.publish(this.port);
        awaitLog("Erro na sincronização de bases: ", 1);
        assertTrue(this.central.lock("outro"));
        assertTrue(this.local.lock("outro"));
    }

    /** The resync stores the central password, also as the local one. */
    @Test
    public void resyncStoresCentralPassword() {
        // setUp created "sga" with "secret", and the local copy must hold it as both the password
        // and the local password.
        UserPasswordPermission permission = (UserPasswordPermission) this.local.getPermission("sga");
        assertEquals("secret", permission.getPassword());
        assertEquals("secret", permission.getLocalPassword());
    }

    /** An event received in lock mode is not applied. */
    @Test
    public void eventInLockModeIsNotApplied() throws Exception {
        // The assertions follow createUser with no wait, so the test relies on the central's event
        // reaching the observer before createUser returns: eve is dropped in lock mode and fay is
        // applied after it.
        this.local.observer.setLockMode(true);
        this.central.createUser(new UserInfo("eve", "Eve", "pw", false));
        assertNull(this.local.getUser("eve"));
        this.local.observer.setLockMode(false);
        this.central.createUser(new UserInfo("fay", "Fay", "pw", false));
        assertNotNull(this.local.getUser("fay"));
    }

    /**
     * Fifteen changes, a create, a modify and a delete for each of five kinds. Each targets either
     * a new id "x" or an id that exists after setUp (admin, bob, g1, r1, p1, linux).
     */
    private List<ThrowingRunnable> changes() {
        LocalAdministrationService s = this.local;
        return Arrays.asList(
            () -> s.createUser(new UserInfo("x", "X", "x", false)),
            () -> s.modifyUser("admin", new UserInfo("admin", "A", "admin", true)),
            () -> s.deleteUser("bob"),
            () -> s.createUserGroup(new UserGroupInfo("x", "x")),
            () -> s.modifyUserGroup("g1", new UserGroupInfo("g1", "x")),
            () -> s.deleteUserGroup("g1"),
            () -> s.createRole(new RoleInfo("x", "x")),
            () -> s.modifyRole("r1", new RoleInfo("r1", "x")),
            () -> s.deleteRole("r1"),
            () -> s.createPermission(new Permission("x", "x")),
            () -> s.modifyPermission("p1", new Permission("p1", "x")),
            () -> s.deletePermission("p1"),
            () -> s.createPlatform(new PlatformInfo("x", "x")),
            () -> s.modifyPlatform("linux", new PlatformInfo("linux", "x")),
            () -> s.deletePlatform("linux"));
    }

    /**
     * Groups, roles, permissions and platforms are compared by content, with the central's
     * permissions read with their passwords. Users are compared only by count and by each id's
     * lastUpdate.
     */
    private void assertMirrorsCentral() throws Exception {
        assertMirror(this.central.getAllUserGroups(), this.local.getAllUserGroups(), UserGroup::getId,
            UserGroup::equalContents);
        assertMirror(this.central.getAllRoles(), this.local.getAllRoles(), Role::getId, Role::equalContents);
        assertMirror(this.central.getAllPermissionsWithPasswords(), this.local.getAllPermissions(),
            Permission::getId, Permission::equalContents);
        assertMirror(this.central.getAllPlatforms(), this.local.getAllPlatforms(), Platform::getId,
            Platform::equalContents);
        List<UserUpdate> updates = this.central.getAllUserUpdates();
        assertEquals(updates.size(), this.local.getAllUsers().size());
        for (UserUpdate update : updates) {
            assertEquals(update.getLastUpdate(), this.local.getUser(update.getId()).getLastUpdate());
        }
    }

    /**
     * Sizes are compared first, so extra local items also fail. For each central item the local
     * item with an equal id is looked up, and if none exists, null is passed to equal.
     */
    private static <T> void assertMirror(List<T> central, List<T> local, Function<T, Object> id,
        BiPredicate<T, T> equal) {
        assertEquals(central.size(), local.size());
        for (T item : central) {
            T copy = local.stream().filter(l -> id.apply(l).equals(id.apply(item))).findFirst().orElse(null);
            assertTrue("difere: " + id.apply(item), equal.test(item, copy));
        }
    }

    /**
     * Thread.getAllStackTraces() gives a snapshot of live threads, and only those named
     * "LocalServerRemoteMonitor" are kept.
     */
    private static List<Thread> monitorThreads() {
        List<Thread> threads = new CopyOnWriteArrayList<Thread>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("LocalServerRemoteMonitor")) {
                threads.add(thread);
            }
        }
        return threads;
    }

    /**
     * Polls every 50 ms for up to 15000 ms. The count runs since the last LOG.clear, so a second
     * sync in the same test needs count 2. The wait fails through assertTrue once the limit
     * passes.
     */
    private static void awaitLog(String message, int count) throws InterruptedException {
        long limit = System.currentTimeMillis() + 15000L;
        while (LOG.stream().filter(message::equals).count() < count) {
            assertTrue("esperando: " + message, System.currentTimeMillis() < limit);
            Thread.sleep(50);
        }
    }
}
