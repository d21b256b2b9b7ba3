/*
 * Starts a full server on settings in a temporary folder and reaches its WIO file system as a
 * remote CORBA client, using a separate JacORB ORB and the IOR that the server writes to disk.
 * Setup caps opened projects at 2 and opened files at 4. It creates user bob and the projects
 * admin/p1 and bob/shared, with bob/shared shared with admin. Each test calls the remote service
 * and checks the effect in the project folders under the projects directory. The static settings,
 * ORB and remote reference are shared by all tests, so each test destroys every project it opens
 * to give back its slot.
 */
package zalvoza.server.services.wioservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import zalvoza.logic.UserInfo;
import zalvoza.logic.Version;
import zalvoza.server.ServerTestSupport;
import zalvoza.server.Service;
import zalvoza.server.services.administrationservice.AdministrationService;
import zalvoza.server.services.administrationservice.LocalAdministrationService;
import zalvoza.server.services.projectservice.ProjectService;
import zalvoza.server.services.wioservice.idl.AlgorithmInfo;
import zalvoza.server.services.wioservice.idl.FileInfo;
import zalvoza.server.services.wioservice.idl.UserProject;
import zalvoza.server.services.wioservice.idl.WIOFileSystem;
import zalvoza.server.services.wioservice.idl.WIOFileSystemHelper;
import zalvoza.server.services.wioservice.idl.WIOProject;
import zalvoza.server.services.wioservice.idl.WIOServiceException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;

/**
 * O serviço WIO como o servidor o cria, chamado por um cliente CORBA com ORB próprio a partir
 * do IOR gravado no arquivo das configurações.
 */
public class WIOServiceTest {

    /**
     * Class-level rule, so the folder exists before start builds the settings and is removed only
     * after stop.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    /**
     * Keeps a hung remote call from blocking the build.
     */
    @Rule
    public Timeout timeout = Timeout.seconds(60);

    private static Properties settings;
    private static ORB orb;
    private static WIOFileSystem fs;

    @BeforeClass
    public static void start() throws Exception {
        settings = ServerTestSupport.settings(folder.getRoot());
        // Two slots let limitsAndOpenedProjects reach the cap with one own project and one shared
        // project.
        settings.setProperty("WIOService.max.opened.projects", "2");
        // Four files is reached by four opens in projectFilesChangeOnDisk, and by one directory
        // plus three root files in fileErrorsComeBackAsWIOServiceException.
        settings.setProperty("WIOService.max.opened.files", "4");
        ServerTestSupport.startServer(settings);
        // Users reach the local base asynchronously, so admin must exist before acting as admin.
        awaitUser("admin");
        // The user creation below runs as admin.
        Service.setUserId("admin");
        ((LocalAdministrationService) AdministrationService.getInstance())
            .createUser(new UserInfo("bob", "Bob", "pw", false));
        // Bob must be known before his project and password are used.
        awaitUser("bob");
        ProjectService projects = ProjectService.getInstance();
        projects.createProject("admin", "p1");
        // Admin is the only user given access to bob's project, so admin sees exactly one project
        // from others.
        projects.setSharedUsers(projects.createProject("bob", "shared"), Arrays.asList("admin"));
        Properties orbProps = new Properties();
        orbProps.setProperty("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
        orbProps.setProperty("org.omg.CORBA.ORBSingletonClass", "org.jacorb.orb.ORBSingleton");
        // A client ORB separate from the server's, so the calls go through real CORBA marshalling.
        orb = ORB.init(new String[0], orbProps);
        File iorFile = new File(settings.getProperty("WIOService.ior.file"));
        String ior = new String(Files.readAllBytes(iorFile.toPath()), StandardCharsets.US_ASCII);
        fs = WIOFileSystemHelper.narrow(orb.string_to_object(ior));
    }

    @AfterClass
    public static void stop() {
        // The ORB is null if start failed before it was created.
        if (orb != null) {
            orb.shutdown(true);
            orb.destroy();
        }
        // Clears the user id so later classes don't run as admin.
        Service.setUserId(null);
        ServerTestSupport.stopServer();
    }

    /**
     * Senha, projetos próprios e compartilhados, e os erros de acesso.
     */
    @Test
    public void usersOpenOwnAndSharedProjects() throws Exception {
        assertTrue(fs.checkPassword("bob", "pw"));
        assertFalse(fs.checkPassword("bob", "admin"));
        assertFalse(fs.checkPassword("nobody", "pw"));
        assertArrayEquals(new String[] {"p1"}, fs.getProjects("admin", "admin"));
        // Bob's own list holds only his project, not p1.
        assertArrayEquals(new String[] {"shared"}, fs.getProjects("bob", "pw"));
        UserProject[] others = fs.getProjectsFromOthers("admin", "admin");
        assertEquals(1, others.length);
        assertEquals("bob", others[0].ownerId);
        assertEquals("shared", others[0].projectId);
        assertEquals(0, fs.getProjectsFromOthers("bob", "pw").length);

        WIOProject own = fs.openProject("admin", "admin", "p1");
        assertEquals("p1", own.getId());
        assertEquals("admin", own.getUser());
        own.destroy();
        WIOProject shared = fs.openProjectFromOthers("admin", "admin", "bob", "shared");
        assertEquals("shared", shared.getId());
        // A project opened from others reports the caller, not the owner, as its user.
        assertEquals("admin", shared.getUser());
        shared.createDirectory("byAdmin");
        // The directory lands in the owner's folder bob/shared.
        assertTrue(new File(dir("bob/shared"), "byAdmin").isDirectory());
        shared.destroy();

        assertThrows(WIOServiceException.class, () -> fs.getProjects("admin", "x"));
        assertThrows(WIOServiceException.class, () -> fs.getProjectsFromOthers("admin", "x"));
        assertThrows(WIOServiceException.class, () -> fs.openProject("admin", "x", "p1"));
        assertThrows(WIOServiceException.class, () -> fs.openProject("admin", "admin", "none"));
        // A relative name that leaves the owner's folder is rejected like a missing project.
        assertThrows(WIOServiceException.class, () -> fs.openProject("admin", "admin", "../bob/shared"));
        assertThrows(WIOServiceException.class,
            () -> fs.openProjectFromOthers("bob", "pw", "admin", "p1"));
        WIOServiceException e = assertThrows(WIOServiceException.class,
            () -> fs.openProjectFromOthers("admin", "x", "bob", "shared"));
        // The error names the user whose password failed.
        assertTrue(e.message, e.message.contains("admin"));
        // Failed opens hold no slot.
        assertEquals(0, fs.getNumOpenedProjects());
    }

    /**
     * As operações de arquivos de um projeto aberto, vistas no diretório do projeto.
     */
    @Test
    public void projectFilesChangeOnDisk() throws Exception {
        File root = dir("admin/p1");
        WIOProject p = fs.openProject("admin", "admin", "p1");
        try {
            assertEquals(0, p.getNumOpenedFiles());
            assertEquals(4, p.getMaxOpenedFiles());
            // Each object returned by createDirectory, createFile, getFile and getRootFile counts
            // as an opened file, and fileExists does not, which gives the 4 checked below.
            assertNotNull(p.createDirectory("d"));
            assertTrue(new File(root, "d").isDirectory());
            assertNotNull(p.createFile("d/a.txt", "TEXT", "admin"));
            assertTrue(new File(root, "d/a.txt").isFile());
            // A leading separator is accepted.
            assertTrue(p.fileExists("/d/a.txt"));
            assertFalse(p.fileExists("d/b.txt"));
            assertNotNull(p.getFile("d/a.txt"));
            assertNotNull(p.getRootFile());
            assertEquals(4, p.getNumOpenedFiles());

            // With "" and no recursion only the top level is listed. With "/" and recursion, d
            // comes before its child d/a.txt.
            FileInfo[] flat = p.getFilesInfo("", false);
            assertEquals(1, flat.length);
            assertEquals("d", flat[0].path);
            assertTrue(flat[0].isDirectory);
            FileInfo[] all = p.getFilesInfo("/", true);
            assertEquals(2, all.length);
            assertEquals("d/a.txt", all[1].path);
            assertEquals("a.txt", all[1].name);
            assertEquals("TEXT", all[1].type);
            assertFalse(all[1].isDirectory);

            // Writes 3 bytes straight to disk, so the sizes checked below come from the real file.
            Files.write(new File(root, "d/a.txt").toPath(), "abc".getBytes(StandardCharsets.US_ASCII));
            p.copyFile("d/a.txt", "b.txt");
            assertEquals(3, new File(root, "b.txt").length());
            // Entry 0 is now b.txt, which comes before d in the listing.
            assertEquals(3, p.getFilesInfo("", false)[0].size);
            p.moveFile("b.txt", "d/c.txt");
            assertFalse(new File(root, "b.txt").exists());
            assertTrue(new File(root, "d/c.txt").isFile());
            // renameFile takes a bare name and keeps the file in its directory: d/c.txt becomes
            // d/e.txt.
            p.renameFile("d/c.txt", "e.txt");
            assertTrue(new File(root, "d/e.txt").isFile());
            // A non-empty directory is removed with its contents.
            p.deleteFile("d");
            assertFalse(new File(root, "d").exists());
        }
        finally {
            p.destroy();
        }
        // After destroy the servant is gone, so any call on the old reference fails with
        // OBJECT_NOT_EXIST.
        assertThrows(OBJECT_NOT_EXIST.class, () -> p.getNumOpenedFiles());
    }

    /**
     * Erros das operações de arquivos, inclusive o limite de arquivos abertos.
     */
    @Test
    public void fileErrorsComeBackAsWIOServiceException() throws Exception {
        WIOProject p = fs.openProject("admin", "admin", "p1");
        try {
            p.createDirectory("x");
            assertThrows(WIOServiceException.class, () -> p.createDirectory("x"));
            // Copying a directory into itself fails without leaving a partial copy.
            assertThrows(WIOServiceException.class, () -> p.copyFile("x", "x/sub"));
            assertFalse(new File(dir("admin/p1"), "x/sub").exists());
            // Creating a file with an owner other than the project's user is rejected.
            assertThrows(WIOServiceException.class, () -> p.createFile("y", "TEXT", "bob"));
            assertThrows(WIOServiceException.class, () -> p.createFile("none/y", "TEXT", "admin"));
            assertThrows(WIOServiceException.class, () -> p.getFile("none"));
            assertThrows(WIOServiceException.class, () -> p.getFilesInfo("none", true));
            assertThrows(WIOServiceException.class, () -> p.getFile("../../bob/shared"));
            assertThrows(WIOServiceException.class, () -> p.copyFile("none", "z"));
            assertThrows(WIOServiceException.class, () -> p.moveFile("x", "x"));
            assertThrows(WIOServiceException.class, () -> p.renameFile("x", "a/b"));
            assertThrows(WIOServiceException.class, () -> p.deleteFile(""));
            assertThrows(WIOServiceException.class, () -> p.deleteFile("none"));
            assertTrue(dir("admin/p1").isDirectory());
            // Only the successful createDirectory counted so far, so three root files bring the
            // count to 4.
            p.getRootFile();
            p.getRootFile();
            p.getRootFile();
            assertEquals(4, p.getNumOpenedFiles());
            // A fifth open fails, and the message carries the limit 4.
            WIOServiceException e = assertThrows(WIOServiceException.class, () -> p.getRootFile());
            assertTrue(e.message, e.message.contains("4"));
            // Creations also fail at the cap, and nothing is written to disk.
            assertThrows(WIOServiceException.class, () -> p.createFile("late.txt", "TEXT", "admin"));
            assertThrows(WIOServiceException.class, () -> p.createDirectory("late-dir"));
            assertFalse(new File(dir("admin/p1"), "late.txt").exists());
            assertFalse(new File(dir("admin/p1"), "late-dir").exists());
            // Deleting still works at the cap, and it leaves p1 as it was for the other tests.
            p.deleteFile("x");
        }
        finally {
            p.destroy();
        }
    }

    /**
     * Limites, versão, separador e a contagem de projetos abertos.
     */
    @Test
    public void limitsAndOpenedProjects() throws Exception {
        // No property for these limits is set here, so 1024 comes from the support settings or
        // from the service's own default.
        assertEquals(1024, fs.getMaxReadKb());
        assertEquals(1024, fs.getMaxWriteKb());
        assertEquals(2, fs.getMaxOpenedProjects());
        assertEquals(Version.getInstance().getVersion(), fs.getServerVersion());
        assertEquals("/", fs.getSeparatorChar());
        assertEquals(0, fs.getNumOpenedProjects());
        WIOProject a = fs.openProject("admin", "admin", "p1");
        WIOProject b = fs.openProjectFromOthers("admin", "admin", "bob", "shared");
        assertEquals(2, fs.getNumOpenedProjects());
        // A third open is refused while both slots are held, whoever the user is.
        assertThrows(WIOServiceException.class, () -> fs.openProject("bob", "pw", "shared"));
        a.destroy();
        assertEquals(1, fs.getNumOpenedProjects());
        // Destroying one project frees the slot for another user.
        fs.openProject("bob", "pw", "shared").destroy();
        b.destroy();
        assertEquals(0, fs.getNumOpenedProjects());
    }

    /**
     * Pré-login no cliente web com senha boa e ruim.
     */
    @Test
    public void preLoginToWeb() {
        // The URL is the configured web address plus login, project and algorithm as name:version,
        // with the colon encoded as %3A.
        String url = fs.preLogin2Web("admin", "admin", "p1", new AlgorithmInfo("alg", "1.0"));
        assertEquals(settings.getProperty("WIOService.web.url")
            + "?login=admin&project=p1&algorithm=alg%3A1.0", url);
        // A wrong password yields an empty string, not an exception.
        assertEquals("", fs.preLogin2Web("admin", "x", "p1", new AlgorithmInfo("alg", "1.0")));
    }

    /** Espera (no máximo 10 s) o usuário chegar à base local. */
    private static void awaitUser(String login) throws InterruptedException {
        // 100 polls of 100 ms give the 10 s limit.
        for (int i = 0; i < 100 && AdministrationService.getInstance().getUser(login) == null; i++) {
            Thread.sleep(100);
        }
        // Fails setup if the user never arrived.
        assertNotNull(AdministrationService.getInstance().getUser(login));
    }

    /**
     * Takes "owner/project" and returns that folder under the configured projects directory.
     */
    private static File dir(String project) {
        return new File(settings.getProperty("Server.projects.dir"), project);
    }
}
