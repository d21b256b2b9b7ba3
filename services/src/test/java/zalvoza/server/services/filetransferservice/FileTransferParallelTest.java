/*
 * Checks that a limit of one parallel transfer makes a second download wait while the first runs,
 * and that the monitor thread ends when the server stops. It starts the local FTP/SFTP servers,
 * then the application server with the limit set, queues a slow download and then a fast one, and
 * polls both every 50 ms until the second has left WAITING and RUNNING. Shutdown order matters:
 * the application server stops in the inner finally before the thread check runs, and the transfer
 * servers stop last in the outer finally.
 */
package zalvoza.server.services.filetransferservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import zalvoza.logic.filetransferservice.FileTransferConnection;
import zalvoza.logic.filetransferservice.FileTransferConnection.Protocol;
import zalvoza.logic.filetransferservice.FileTransferRequest;
import zalvoza.logic.filetransferservice.FileTransferRequestStatus;
import zalvoza.server.ServerTestSupport;
import zalvoza.server.Service;
import zalvoza.server.services.projectservice.ProjectService;

/**
 * Limite de transferências simultâneas e fim da thread de monitoração.
 */
public class FileTransferParallelTest {

    @Rule
    public Timeout timeout = Timeout.seconds(120);

    @Test
    public void secondRequestWaitsForFirst() throws Exception {
        TransferServers.start();
        try {
            Properties settings = ServerTestSupport.settings(
                    Files.createTempDirectory("ft-server").toFile());
            // With a limit of 1 the second request cannot start until the first ends; slow.dat is
            // 1 MB served at about 256 KB/s, so the first stays RUNNING for roughly four seconds.
            settings.setProperty("FileTransferService.max.parallel.transfers", "1");
            ServerTestSupport.startServer(settings);
            try {
                Service.setUserId("admin");
                Object project = ProjectService.getInstance().createProject("admin", "ft");
                FileTransferService service = FileTransferService.getInstance();
                // The first request logs in as the throttled SLOW user, which keeps it RUNNING
                // long enough for the loop to observe it.
                FileTransferRequest first = service.download(new FileTransferConnection(
                        "localhost", TransferServers.SLOW, TransferServers.PASSWORD, project,
                        Protocol.FTP), "/slow.dat", new String[] { "slow.dat" });
                FileTransferRequest second = service.download(new FileTransferConnection(
                        "localhost", TransferServers.USER, TransferServers.PASSWORD, project,
                        Protocol.FTP), "/text.txt", new String[] { "text.txt" });
                boolean sawFirstRunning = false;
                // A 30 s deadline inside the 120 s rule timeout, so a stuck transfer fails with a
                // message instead of a bare timeout.
                long limit = System.currentTimeMillis() + 30000;
                while (second.getStatus() == FileTransferRequestStatus.WAITING
                        || second.getStatus() == FileTransferRequestStatus.RUNNING) {
                    // O segundo é lido antes: se já saiu da espera com o primeiro ainda em
                    // execução, os dois correram juntos.
                    FileTransferRequestStatus secondStatus = second.getStatus();
                    if (first.getStatus() == FileTransferRequestStatus.RUNNING) {
                        sawFirstRunning = true;
                        assertEquals(FileTransferRequestStatus.WAITING, secondStatus);
                    }
                    assertTrue("transferências não terminaram", System.currentTimeMillis() < limit);
                    Thread.sleep(50);
                }
                // Without this the test would pass vacuously if the first transfer ended before
                // the loop ever saw it running.
                assertTrue(sawFirstRunning);
                assertEquals(FileTransferRequestStatus.FINISHED, first.getStatus());
                assertEquals(FileTransferRequestStatus.FINISHED, second.getStatus());
            } finally {
                ServerTestSupport.stopServer();
            }
            // A thread de monitoração termina com o servidor.
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                // Threads are matched by name among all live threads; if none has that name
                // nothing is asserted, and join waits at most 3 s for one that is still alive.
                if (t.getName().equals("FileTransferService::MonitorThread")) {
                    t.join(3000);
                    assertFalse("thread de monitoração não terminou", t.isAlive());
                }
            }
        } finally {
            TransferServers.stop();
        }
    }
}
