/*
 * Starts the whole server from settings inside a temporary folder, checks that the SGA and WIO
 * services publish live object references, then stops it and starts it again in the same JVM.
 * ServerTestSupport builds the settings and starts or stops the test CentralServer together with
 * the server. The @After hook stops whatever is still running, so a failed assertion leaves no
 * server or central running for the next test.
 */
package zalvoza.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import zalvoza.server.services.administrationservice.AdministrationService;
import zalvoza.server.services.commandpersistenceservice.CommandPersistenceService;
import zalvoza.server.services.filetransferservice.FileTransferService;
import zalvoza.server.services.messageservice.MessageService;
import zalvoza.server.services.openbusservice.OpenBusService;
import zalvoza.server.services.opendreamsservice.OpenDreamsService;
import zalvoza.server.services.projectservice.ProjectService;
import zalvoza.server.services.schedulerservice.SchedulerService;
import zalvoza.server.services.sgaservice.SGAService;
import zalvoza.server.services.wioservice.WIOService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * Partida e término do servidor.
 */
public class ServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Timeout timeout = Timeout.seconds(120);

    /**
     * stopServer checks for a null server instance and a null central, so calling it after the
     * test has already stopped the server does nothing more.
     */
    @After
    public void stop() {
        ServerTestSupport.stopServer();
    }

    /**
     * O servidor cria e inicia os dez serviços, publica os IORs em arquivo, termina e parte de
     * novo na mesma JVM com serviços novos.
     */
    @Test
    public void startCreatesServicesAndRestarts() throws Exception {
        // Every "var/" path is moved into the temporary folder and the central gets a free
        // loopback port, so runs share no files or ports.
        Properties settings = ServerTestSupport.settings(this.folder.getRoot());
        Server first = ServerTestSupport.startServer(settings);
        assertSame(first, Server.getInstance());
        List<Object> services = services();
        // The ORB must turn each file's text, starting with "IOR:", back into an object whose
        // _non_existent() is false: the published object is still activated.
        for (String key : new String[] { "SGAService.ior.file", "WIOService.ior.file" }) {
            String ior = new String(Files.readAllBytes(Paths.get(settings.getProperty(key))),
                StandardCharsets.US_ASCII).trim();
            assertTrue(key, ior.startsWith("IOR:"));
            assertFalse(key, first.getORB().string_to_object(ior)._non_existent());
        }

        ServerTestSupport.stopServer();
        // Shutdown must clear the static server instance before a second start can build a new
        // one.
        assertNull(Server.getInstance());

        Server second = ServerTestSupport.startServer(settings);
        assertNotSame(first, second);
        List<Object> restarted = services();
        // Services are compared by index, which works because services() always lists them in the
        // same order. The same instance at an index would mean that singleton survived the
        // restart.
        for (int i = 0; i < services.size(); i++) {
            assertNotSame(services.get(i), restarted.get(i));
        }
    }

    /**
     * @return as instâncias dos serviços, todas presentes
     */
    private static List<Object> services() {
        // WIOService's constructor sets its static instance, so a non-null getInstance() shows
        // that Server.start created that service.
        List<Object> services = Arrays.<Object>asList(ProjectService.getInstance(),
            MessageService.getInstance(), AdministrationService.getInstance(),
            CommandPersistenceService.getInstance(), SGAService.getInstance(),
            SchedulerService.getInstance(), FileTransferService.getInstance(),
            OpenBusService.getInstance(), OpenDreamsService.getInstance(), WIOService.getInstance());
        for (Object service : services) {
            assertNotNull(service);
        }
        return services;
    }
}
