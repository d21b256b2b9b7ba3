/*
 * Runs every test once per Protocol value, so the same FTP and SFTP checks run against the servers
 * from TransferServers. The servers and the application server start once for the whole class,
 * while each test gets a fresh project, so local files never collide between tests or between
 * protocol runs. Downloads and uploads return a request at once; tests poll its status through
 * waitEnd and then compare bytes on both sides. After every test, connectionsClosed waits for both
 * servers to report zero open connections, so any operation that leaves a connection open, even a
 * failed one, fails the test.
 */
package zalvoza.server.services.filetransferservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.filetransferservice.FileTransferConnection;
import zalvoza.logic.filetransferservice.FileTransferConnection.Protocol;
import zalvoza.logic.filetransferservice.FileTransferElement;
import zalvoza.logic.filetransferservice.FileTransferRequest;
import zalvoza.logic.filetransferservice.FileTransferRequestStatus;
import zalvoza.server.ServerTestSupport;
import zalvoza.server.Service;
import zalvoza.server.services.projectservice.ProjectService;

/**
 * Transferências FTP e SFTP pelo serviço, contra servidores locais.
 */
@RunWith(Parameterized.class)
public class FileTransferServiceTest {

    @Rule
    public Timeout timeout = Timeout.seconds(120);

    @Parameters(name = "{0}")
    public static Object[] protocols() {
        return Protocol.values();
    }

    /**
     * Static because JUnit builds a new instance for each test; an instance field would reset and
     * every project would get the same name.
     */
    private static int projects;

    private final Protocol protocol;
    private FileTransferService service;
    private ProjectService projectService;
    private Object project;

    public FileTransferServiceTest(Protocol protocol) {
        this.protocol = protocol;
    }

    @BeforeClass
    public static void startServers() throws Exception {
        TransferServers.start();
        File dir = Files.createTempDirectory("ft-server").toFile();
        ServerTestSupport.startServer(ServerTestSupport.settings(dir));
    }

    @AfterClass
    public static void stopServers() throws Exception {
        ServerTestSupport.stopServer();
        TransferServers.stop();
    }

    @Before
    public void setUp() {
        Service.setUserId("admin");
        service = FileTransferService.getInstance();
        projectService = ProjectService.getInstance();
        // Pre-increment makes the first project "ft1", and the count keeps rising across both
        // protocol runs of the class.
        project = projectService.createProject("admin", "ft" + (++projects));
    }

    /** Cada operação fecha a sua conexão, com sucesso ou com falha. */
    @After
    public void connectionsClosed() throws InterruptedException {
        // Polls rather than checking once, giving the servers up to 5 s for closed connections to
        // show in their counts.
        long limit = System.currentTimeMillis() + 5000;
        while (TransferServers.openConnections() > 0) {
            assertTrue("conexões abertas: " + TransferServers.openConnections(),
                    System.currentTimeMillis() < limit);
            Thread.sleep(50);
        }
    }

    private FileTransferConnection connection(String server, String user, String password) {
        return new FileTransferConnection(server, user, password, project, protocol);
    }

    private FileTransferConnection good() {
        return connection("localhost", TransferServers.USER, TransferServers.PASSWORD);
    }

    /**
     * One 30 s deadline is shared by all the given requests, not reset per request; it returns
     * once none is WAITING or RUNNING and leaves checking the final status to the caller.
     */
    static void waitEnd(FileTransferRequest... requests) throws InterruptedException {
        long limit = System.currentTimeMillis() + 30000;
        for (FileTransferRequest request : requests) {
            while (request.getStatus() == FileTransferRequestStatus.WAITING
                    || request.getStatus() == FileTransferRequestStatus.RUNNING) {
                if (System.currentTimeMillis() > limit) {
                    fail("transferência não terminou: " + request.getStatus());
                }
                Thread.sleep(100);
            }
        }
    }

    private byte[] readLocal(String name) throws Exception {
        try (InputStream in = projectService.getInputStream(project, new String[] { name })) {
            return in.readAllBytes();
        }
    }

    @Test
    public void checkConnection() {
        // Five checks in a row: the FTP server allows 4 logins, so a check that left its
        // connection open would exhaust the limit by the fifth call.
        for (int i = 0; i < 5; i++) {
            assertTrue(service.checkConnection(good()));
        }
        // A wrong password must give false, not an exception.
        assertFalse(service.checkConnection(connection("localhost", TransferServers.USER, "x")));
        // Nada escuta em 127.0.0.2: o FTP lança a exceção, o SFTP responde false.
        FileTransferConnection refused = connection("127.0.0.2", TransferServers.USER,
                TransferServers.PASSWORD);
        // For SFTP the unreachable host gives false, so the exception path is then exercised with
        // a null host; for FTP the unreachable host itself must throw.
        if (protocol == Protocol.SFTP) {
            assertFalse(service.checkConnection(refused));
            refused = connection(null, TransferServers.USER, TransferServers.PASSWORD);
        }
        try {
            service.checkConnection(refused);
            fail("esperada ServiceFailureException");
        } catch (ServiceFailureException e) {
            // esperada.
        }
    }

    /**
     * Indexes entries by name; a later entry with the same name replaces an earlier one.
     */
    private static Map<String, FileTransferElement> byName(List<FileTransferElement> list) {
        Map<String, FileTransferElement> map = new HashMap<String, FileTransferElement>();
        for (FileTransferElement e : list) {
            map.put(e.getName(), e);
        }
        return map;
    }

    @Test
    public void listContent() {
        Map<String, FileTransferElement> root = byName(service.listContent(good(), "/"));
        // The empty path and "/" must list the same names, so an empty remote path means the root.
        assertEquals(byName(service.listContent(good(), "")).keySet(), root.keySet());
        assertTrue(root.get("dir").isDir());
        assertFalse(root.get("text.txt").isDir());
        assertEquals(TransferServers.text.length, root.get("text.txt").getSize());
        assertEquals(TransferServers.slow.length, root.get("slow.dat").getSize());
        if (protocol == Protocol.SFTP) {
            // O servidor FTP de teste não mostra links.
            assertTrue(root.get("link").isLink());
        }
        assertFalse(root.get("text.txt").isLink());
        Map<String, FileTransferElement> dir = byName(service.listContent(good(), "/dir"));
        assertEquals(TransferServers.binary.length, dir.get("bin.dat").getSize());
        // The listing of /dir must hold only that folder's entries, not those of the root.
        assertFalse(dir.containsKey("text.txt"));
    }

    @Test
    public void download() throws Exception {
        String[] textPath = { "text.txt" };
        // Precondition: the fresh project has no text.txt yet.
        assertFalse(projectService.existsFile(project, textPath));
        FileTransferRequest text = service.download(good(), "/text.txt", textPath);
        // Queued right after the text download, so both requests are pending at once.
        FileTransferRequest binary = service.download(good(), "/dir/bin.dat",
                new String[] { "bin.dat" });
        waitEnd(text, binary);
        // The request's error message is the assertion message, so a failed transfer shows the
        // reason the service recorded.
        assertEquals(text.getErrorMessage(), FileTransferRequestStatus.FINISHED, text.getStatus());
        assertEquals(binary.getErrorMessage(), FileTransferRequestStatus.FINISHED,
                binary.getStatus());
        assertArrayEquals(TransferServers.text, readLocal("text.txt"));
        assertArrayEquals(TransferServers.binary, readLocal("bin.dat"));
        // Caminho remoto sem pasta: relativo ao diretório de login.
        FileTransferRequest relative = service.download(good(), "text.txt",
                new String[] { "rel.txt" });
        waitEnd(relative);
        assertEquals(relative.getErrorMessage(), FileTransferRequestStatus.FINISHED,
                relative.getStatus());
        assertArrayEquals(TransferServers.text, readLocal("rel.txt"));
        // The full 77400 bytes (300 × 258) must be counted; since binary holds every byte value
        // plus CR LF pairs, any line-ending conversion would also break the byte comparison above.
        assertEquals(TransferServers.binary.length, binary.getTransferredSize());
        // A finished download must no longer be marked as under construction.
        assertFalse(projectService.isUnderConstruction(project, textPath));
    }

    @Test
    public void upload() throws Exception {
        // Creates up.dat at the project root (empty folder path) and fills it with the binary test
        // data.
        projectService.createFile(project, new String[0], "up.dat", "UNKNOWN");
        try (OutputStream out = projectService.getOutputStream(project,
                new String[] { "up.dat" })) {
            out.write(TransferServers.binary);
        }
        // The protocol is part of the remote name because both runs share one remote root for the
        // class, so FTP and SFTP write different files.
        String remote = "/dir/up-" + protocol + ".dat";
        FileTransferRequest request = service.upload(good(), remote, new String[] { "up.dat" });
        waitEnd(request);
        assertEquals(request.getErrorMessage(), FileTransferRequestStatus.FINISHED,
                request.getStatus());
        assertEquals(TransferServers.binary.length, request.getTransferredSize());
        // Reads the result straight from TransferServers.root, the folder both servers serve.
        assertArrayEquals(TransferServers.binary,
                Files.readAllBytes(new File(TransferServers.root, remote).toPath()));
        // Caminho remoto sem pasta: relativo ao diretório de login.
        FileTransferRequest relative = service.upload(good(), "up-" + protocol + ".dat",
                new String[] { "up.dat" });
        waitEnd(relative);
        assertEquals(relative.getErrorMessage(), FileTransferRequestStatus.FINISHED,
                relative.getStatus());
        assertArrayEquals(TransferServers.binary, Files.readAllBytes(
                new File(TransferServers.root, "up-" + protocol + ".dat").toPath()));
        // Only SFTP, because the listener that rejects cheio.dat when it is closed exists only in
        // the SFTP server.
        if (protocol == Protocol.SFTP) {
            // O servidor recusa o arquivo ao fechá-lo: a transferência falha.
            FileTransferRequest full = service.upload(good(), "/cheio.dat",
                    new String[] { "up.dat" });
            waitEnd(full);
            assertEquals(FileTransferRequestStatus.FAILED, full.getStatus());
        }
    }

    /**
     * Finds the job thread by its name "FileTransferJob::" plus the request id; returns null when
     * no live thread has that name.
     */
    static Thread jobThread(FileTransferRequest request) {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("FileTransferJob::" + request.getId())) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void interrupt() throws Exception {
        String[] path = { "slow.dat" };
        FileTransferRequest request = service.download(
                connection("localhost", TransferServers.SLOW, TransferServers.PASSWORD),
                "/slow.dat", path);
        long limit = System.currentTimeMillis() + 15000;
        // Waits until bytes are flowing, failing early if an error message appears or 15 s pass.
        while (request.getTransferredSize() == 0) {
            assertTrue("transferência não começou: " + request.getErrorMessage(),
                    System.currentTimeMillis() < limit && request.getErrorMessage() == null);
            Thread.sleep(20);
        }
        // The thread is looked up before the interrupt, since once it ends it can no longer be
        // found by name.
        Thread job = jobThread(request);
        service.interruptRequest(request);
        job.join(10000);
        assertFalse("job não parou", job.isAlive());
        assertEquals(FileTransferRequestStatus.INTERRUPTED, request.getStatus());
        long size = request.getTransferredSize();
        assertTrue(size < TransferServers.slow.length);
        // After half a second the count and the local file must still hold the same size, so
        // nothing keeps writing after the interrupt and the partial file is kept.
        Thread.sleep(500);
        assertEquals(size, request.getTransferredSize());
        assertEquals(size, readLocal("slow.dat").length);
        assertFalse(projectService.isUnderConstruction(project, path));
    }

    @Test
    public void failures() throws Exception {
        String[] path = { "bad.txt" };
        // One request fails at login and the other on a missing remote file; both must end FAILED
        // with a message.
        FileTransferRequest badLogin = service.download(
                connection("localhost", TransferServers.USER, "x"), "/text.txt", path);
        FileTransferRequest missing = service.download(good(), "/nada.txt",
                new String[] { "nada.txt" });
        waitEnd(badLogin, missing);
        for (FileTransferRequest r : Arrays.asList(badLogin, missing)) {
            assertEquals(FileTransferRequestStatus.FAILED, r.getStatus());
            assertNotNull(r.getErrorMessage());
        }
        // The failed download must not leave bad.txt under construction; the same local path is
        // then reused for a successful download.
        assertFalse(projectService.isUnderConstruction(project, path));
        // O serviço segue atendendo.
        FileTransferRequest after = service.download(good(), "/text.txt", path);
        waitEnd(after);
        assertEquals(FileTransferRequestStatus.FINISHED, after.getStatus());
    }
}
