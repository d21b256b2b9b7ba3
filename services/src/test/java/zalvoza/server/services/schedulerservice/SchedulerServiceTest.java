package zalvoza.server.services.schedulerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

import zalvoza.logic.CommandFinalizationType;
import zalvoza.logic.CommandInfo;
import zalvoza.logic.CommandNotification;
import zalvoza.logic.CommandStatus;
import zalvoza.logic.CommandSubmission;
import zalvoza.logic.CommandSuccessNotification;
import zalvoza.logic.Priority;
import zalvoza.logic.SGASet;
import zalvoza.logic.algorithms.AlgorithmConfigurator;
import zalvoza.server.ServerTestSupport;
import zalvoza.server.Service;
import zalvoza.server.services.commandpersistenceservice.CommandPersistenceService;
import zalvoza.server.services.messageservice.MessageService;
import zalvoza.server.services.projectservice.ProjectService;
import zalvoza.server.services.sgaservice.SGAService;
import zalvoza.stubs.daemon.ExecutionDaemon;
import zalvoza.util.messages.Message;
import zalvoza.util.messages.filters.BodyTypeFilter;

/**
 * Comandos nos daemons de execução: registro, execução, término e controle de recursos, com o
 * servidor e daemons substitutos no mesmo processo.
 */
public class SchedulerServiceTest {

    @Rule
    public Timeout timeout = Timeout.seconds(120);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Properties settings;
    private Object project;
    private final List<ExecutionDaemon> daemons = new ArrayList<ExecutionDaemon>();
    /**
     * Filled by the message listener from another thread; both listen and notified synchronize on
     * this list.
     */
    private final List<CommandNotification> notifications = new ArrayList<CommandNotification>();

    @After
    public void tearDown() {
        // Daemons are stopped before the server they are registered with.
        for (ExecutionDaemon daemon : daemons) {
            daemon.stop();
        }
        ServerTestSupport.stopServer();
        // Clears the user id set by start so the next test does not begin as admin.
        Service.setUserId(null);
    }

    @Test
    public void daemonRegistersUpdatesAndLeaves() throws Exception {
        start(true);
        // The daemon registers as sga1 with 2 processors and 512 MB.
        ExecutionDaemon daemon = daemon("sga1", 2, 512);
        SGAService sgaService = SGAService.getInstance();
        assertTrue(sgaService.isRegistered(null, "sga1"));
        assertResources(2, 512);
        // An update changes the resources the service reports for the SGA.
        daemon.update(4, 1024);
        assertResources(4, 1024);
        // Taken out of the list so tearDown does not stop it a second time.
        daemons.remove(daemon);
        daemon.stop();
        assertFalse(sgaService.isRegistered(null, "sga1"));
        assertTrue(sgaService.getSGASets().isEmpty());
    }

    @Test
    public void commandRunsOnDaemonAndItsEndReachesListeners() throws Exception {
        start(true);
        daemon("sga1", 2, 512);
        // 1 CPU and 10 MB fit on the 2 processors and 512 MB of sga1.
        CommandInfo cmd = submit("sleep 1; echo hello; pwd", 1, 10);
        waitUntil("fim do comando", () -> notified() == 1);
        CommandSuccessNotification end = (CommandSuccessNotification) notifications.get(0);
        assertEquals(cmd.getId(), end.getCommandId());
        assertEquals(CommandFinalizationType.SUCCESS, end.getFinalizationInfo().getFinalizationType());
        // The sleep 1 in the command gives an elapsed time of at least 1.
        assertTrue(end.getElapsedTime() >= 1);
        assertNotNull(end.getUserTime());
        assertNotNull(end.getCPUTime());
        CommandInfo saved = saved(cmd);
        assertEquals(CommandStatus.FINISHED, saved.getStatus());
        assertEquals(CommandFinalizationType.SUCCESS, saved.getFinalizationType());
        assertEquals("admin", saved.getUserId());
        assertEquals("sga1", saved.getSGAName());
        File projectDir = ProjectService.getInstance().getProjectDir(project);
        // Standard output goes to .cmds/<id>.out in the project directory, and the pwd line shows
        // that the command runs in that directory.
        String out = new String(Files.readAllBytes(new File(projectDir, ".cmds/" + cmd.getId() + ".out").toPath()));
        assertEquals("hello\n" + projectDir.getAbsolutePath() + "\n", out);
    }

    @Test
    public void lostCommandEndsLost() throws Exception {
        start(true);
        ExecutionDaemon daemon = daemon("sga1", 2, 512);
        CommandInfo cmd = submit("sleep 30", 1, 10);
        waitUntil("execução", () -> saved(cmd).getStatus() == CommandStatus.EXECUTING);
        daemons.remove(daemon);
        daemon.stop(); // informa commandLost dos comandos em execução
        waitUntil("perda do comando", () -> notified() == 1);
        // A lost command is reported with a plain CommandNotification, not a success notification
        // with times.
        assertFalse(notifications.get(0) instanceof CommandSuccessNotification);
        assertEquals(CommandFinalizationType.LOST, notifications.get(0).getFinalizationInfo().getFinalizationType());
        assertEquals(CommandFinalizationType.LOST, saved(cmd).getFinalizationType());
        assertEquals(CommandStatus.FINISHED, saved(cmd).getStatus());
    }

    @Test
    public void commandWaitsForResourcesUntilAnEndReleasesThem() throws Exception {
        start(true);
        daemon("sga1", 2, 512);
        // The first command takes both CPUs of sga1, so the second one, with 1 CPU, cannot fit
        // until the first ends.
        CommandInfo first = submit("sleep 3", 2, 100);
        waitUntil("execução", () -> saved(first).getStatus() == CommandStatus.EXECUTING);
        // The backup file holds exactly the reservation of the running command.
        assertEquals(List.of(first.getId()), backupIds());
        CommandInfo second = submit("true", 1, 10);
        // The first command sleeps 3 seconds, so 1.5 seconds later the second must still be
        // SCHEDULED.
        Thread.sleep(1500);
        assertEquals(CommandStatus.SCHEDULED, saved(second).getStatus());
        waitUntil("fim do segundo", () -> saved(second).getStatus() == CommandStatus.FINISHED);
        assertEquals(CommandStatus.FINISHED, saved(first).getStatus());
        // Once both commands end, their reservations leave the backup file.
        waitUntil("reservas liberadas", () -> backupIds().isEmpty());
    }

    @Test
    public void reservationsOfCommandsStillRunningSurviveRestart() throws Exception {
        start(true);
        daemon("sga1", 2, 512);
        // sleep 8 keeps the command running across the server restart.
        CommandInfo first = submit("sleep 8", 2, 100);
        waitUntil("execução", () -> saved(first).getStatus() == CommandStatus.EXECUTING);
        ServerTestSupport.stopServer();
        ServerTestSupport.startServer(settings);
        // The restarted server has a new message service, so the listener must be registered
        // again.
        listen();
        waitUntil("comando recuperado", () -> SGAService.getInstance().getSGACommand("sga1", first.getId()) != null);
        // Já a primeira verificação do SGA conta a reserva recuperada: o segundo não cabe.
        CommandInfo second = submit("true", 1, 10);
        Thread.sleep(1500);
        assertEquals(CommandStatus.EXECUTING, saved(first).getStatus());
        assertEquals(CommandStatus.SCHEDULED, saved(second).getStatus());
        waitUntil("fim do segundo", () -> saved(second).getStatus() == CommandStatus.FINISHED);
        // The command that ran across the restart still finishes with SUCCESS.
        assertEquals(CommandFinalizationType.SUCCESS, saved(first).getFinalizationType());
    }

    @Test
    public void withControlOffNothingIsReservedAndEveryCommandRuns() throws Exception {
        start(false);
        // Each command asks for 4 CPUs and 1000 MB on a daemon with 1 CPU and 100 MB; with control
        // off both run anyway.
        daemon("sga1", 1, 100);
        CommandInfo a = submit("sleep 2", 4, 1000);
        CommandInfo b = submit("sleep 2", 4, 1000);
        waitUntil("ambos em execução", () -> saved(a).getStatus() == CommandStatus.EXECUTING
            && saved(b).getStatus() == CommandStatus.EXECUTING);
        // With control off the backup file is never written.
        assertFalse(backupFile().exists());
    }

    @Test
    public void checkControllerResourcesRules() throws Exception {
        start(true);
        SchedulerResourcesController controller = new SchedulerResourcesController(true, backupFile().getPath());
        SGASet sga = new SGASet("x", 2, 100);
        // The first check for an SGA returns false; here the request also exceeds the SGA's 2 CPUs
        // and 100 MB.
        assertFalse("primeira verificação do SGA", controller.checkControllerResources(sga, 50, 5000));
        // Reserving 1.5 CPUs and 50 MB on x leaves 0.5 CPU and 50 MB.
        controller.makeReservation(command("x", 1.5f, 50));
        // A request equal to what remains, 0.5 CPU and 50 MB, is accepted.
        assertTrue("igual ao que resta", controller.checkControllerResources(sga, 0.5f, 50));
        // 0.6 CPU is more than the 0.5 left, even though the 10 MB fits.
        assertFalse("CPU excede", controller.checkControllerResources(sga, 0.6f, 10));
        // 51 MB is one more than the 50 MB left.
        assertFalse("memória excede", controller.checkControllerResources(sga, 0.1f, 51));
    }

    @Test
    public void backupLoadKeepsEntriesButCountsOnlyRunningCommands() throws Exception {
        start(true);
        Map<String, Object> ghost = new HashMap<String, Object>();
        ghost.put("CPU_AMOUNT", 2f);
        ghost.put("MEMORY_AMOUNT", 100f);
        ghost.put("SGA_NAME", "x");
        // Writes one entry in the same layout backupIds reads: the id "ghost", then a map with
        // CPU, memory and SGA name.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(backupFile()))) {
            out.writeObject("ghost");
            out.writeObject(ghost);
        }
        SchedulerResourcesController controller = new SchedulerResourcesController(true, backupFile().getPath());
        SGASet sga = new SGASet("x", 2, 100);
        // The result is ignored: this call only gets past the first check for the SGA.
        controller.checkControllerResources(sga, 1, 1);
        // The loaded entry asks for 2 CPUs and 100 MB on x, but it is not counted, so the full 2
        // CPUs and 100 MB are still accepted.
        assertTrue("comando que o SGA não executa não conta", controller.checkControllerResources(sga, 2, 100));
        controller.makeReservation(command("y", 1, 1));
        assertEquals(2, backupIds().size()); // a entrada carregada continua no arquivo
    }

    private void start(boolean control) throws Exception {
        settings = ServerTestSupport.settings(tmp.getRoot());
        settings.setProperty("SchedulerService.resources.control", String.valueOf(control));
        // Makes the SGA service refresh daemon data often enough for the waits in these tests.
        settings.setProperty("SGAService.update.interval", "1");
        ServerTestSupport.startServer(settings);
        Service.setUserId("admin");
        project = ProjectService.getInstance().createProject("admin", "p");
        listen();
    }

    private void listen() {
        // The filter passes only CommandNotification bodies, so the cast in the listener holds.
        MessageService.getInstance().setServerMessageListener((Message... messages) -> {
            synchronized (notifications) {
                for (Message message : messages) {
                    notifications.add((CommandNotification) message.getBody());
                }
            }
        }, new BodyTypeFilter(CommandNotification.class));
    }

    private int notified() {
        synchronized (notifications) {
            return notifications.size();
        }
    }

    private ExecutionDaemon daemon(String name, int processors, int ramMb) throws Exception {
        ExecutionDaemon daemon = ExecutionDaemon.start(settings.getProperty("SGAService.ior.file"), name, processors, ramMb);
        daemons.add(daemon);
        return daemon;
    }

    private CommandInfo submit(String commandLine, float cpu, float memory) throws Exception {
        AlgorithmConfigurator configurator = new AlgorithmConfigurator(commandLine);
        configurator.setCpuAmount(cpu);
        configurator.setMemoryAmount(memory);
        // submitCommand returns a collection; one command is submitted here and the first element
        // is taken.
        return SchedulerService.getInstance().submitCommand(new CommandSubmission(configurator, project))
            .iterator().next();
    }

    private CommandInfo command(String sgaName, float cpu, float memory) {
        AlgorithmConfigurator configurator = new AlgorithmConfigurator("true");
        configurator.setCpuAmount(cpu);
        configurator.setMemoryAmount(memory);
        // This command is never submitted; it only carries an SGA name and amounts for the
        // reservation calls.
        CommandInfo command = new CommandInfo("c-" + sgaName, project, "admin", configurator, Priority.NORMAL, null);
        command.setSGAName(sgaName);
        return command;
    }

    private CommandInfo saved(CommandInfo command) {
        return CommandPersistenceService.getInstance().getCommandInfo(project, command.getId());
    }

    private void assertResources(int processors, int ramMb) {
        // Reads the first SGA in the list; these tests register one daemon at most.
        SGASet sga = SGAService.getInstance().getSGASets().get(0);
        assertEquals(processors, sga.getNumProcessors());
        assertEquals(ramMb, sga.getRAMMemoryInfoMb());
    }

    private File backupFile() {
        return new File(settings.getProperty("SchedulerService.resources.backup.file"));
    }

    private List<String> backupIds() {
        List<String> ids = new ArrayList<String>();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(backupFile()))) {
            // Entries alternate an id and its map; the loop keeps ids, skips maps and stops at
            // EOFException.
            while (true) {
                ids.add((String) in.readObject());
                in.readObject();
            }
        }
        catch (EOFException e) {
            return ids;
        }
        catch (Exception e) {
            // Any other failure, such as a missing backup file, fails the test.
            throw new AssertionError(e);
        }
    }

    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls every 50 ms for up to 20 seconds and then fails with a message naming what was
        // awaited.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("espera esgotada: " + what, System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
