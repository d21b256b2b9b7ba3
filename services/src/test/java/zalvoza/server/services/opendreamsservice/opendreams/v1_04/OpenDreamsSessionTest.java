/*
 * Runs a full server in a temporary directory with one execution daemon and a project "drmaa"
 * owned by admin, then exercises the DRMAA 1.04 Session that OpenDreamsService hands out for that
 * project. The tests cover the session lifecycle and which calls need an active session, the tie
 * between job templates and the session that made them, a real shell job tracked through status
 * polling and waits, the command data and output file it leaves, and the identification strings
 * taken from the settings. The server, daemon, settings and project id are static and shared by
 * every test.
 */
package zalvoza.server.services.opendreamsservice.opendreams.v1_04;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import tecgraf.openbus.DRMAA.AlreadyActiveSessionException;
import tecgraf.openbus.DRMAA.AuthorizationException;
import tecgraf.openbus.DRMAA.DeniedByDrmException;
import tecgraf.openbus.DRMAA.ExitTimeoutException;
import tecgraf.openbus.DRMAA.InvalidContactStringException;
import tecgraf.openbus.DRMAA.InvalidJobException;
import tecgraf.openbus.DRMAA.InvalidJobTemplateException;
import tecgraf.openbus.DRMAA.JobInfo;
import tecgraf.openbus.DRMAA.JobState;
import tecgraf.openbus.DRMAA.JobTemplate;
import tecgraf.openbus.DRMAA.NoActiveSessionException;
import zalvoza.logic.CommandInfo;
import zalvoza.logic.Priority;
import zalvoza.logic.Version;
import zalvoza.server.ServerTestSupport;
import zalvoza.server.Service;
import zalvoza.server.services.commandpersistenceservice.CommandPersistenceService;
import zalvoza.server.services.opendreamsservice.OpenDreamsService;
import zalvoza.server.services.projectservice.ProjectService;
import zalvoza.stubs.bus.BusCaller;
import zalvoza.stubs.daemon.ExecutionDaemon;

/**
 * Sessões DRMAA obtidas pela entrada do OpenDreamsService, com o servidor e um
 * daemon de execução no ar.
 */
public class OpenDreamsSessionTest {

  /**
   * Kept so answersFromSettings can compare the session's contact and names with the values the
   * server was started with.
   */
  private static Properties settings;
  private static ExecutionDaemon daemon;
  /**
   * Needed by runJob to look up the persisted command and read the job's output file from the
   * project.
   */
  private static Object projectId;

  @BeforeClass
  public static void startServer() throws Exception {
    File dir = Files.createTempDirectory("drmaa").toFile();
    settings = ServerTestSupport.settings(dir);
    ServerTestSupport.startServer(settings);
    // The daemon finds the server through the IOR file named in the settings and reports 2
    // processors and 1024 MB, enough for the job that asks for 1 CPU and 64 MB.
    daemon = ExecutionDaemon.start(settings.getProperty("SGAService.ior.file"),
      "sga-drmaa", 2, 1024);
    Service.setUserId("admin");
    // The project name must match the name that session() requests.
    projectId = ProjectService.getInstance().createProject("admin", "drmaa");
  }

  @AfterClass
  public static void stopServer() {
    // The daemon stays null if startServer failed before starting it, so it is only stopped when
    // it exists.
    if (daemon != null) {
      daemon.stop();
    }
    ServerTestSupport.stopServer();
  }

  /** Sessão do projeto "drmaa" pedida pelo usuário admin no barramento. */
  private static Session session() throws Exception {
    BusCaller.set("admin");
    // Each call gives a separate session: in jobTemplates a second one can be initialized while
    // the first is still active.
    return OpenDreamsService.getInstance().getOpenDreams().getSession("drmaa");
  }

  @Test(timeout = 20000)
  public void initAndExit() throws Exception {
    Session s = session();
    // init accepts the session's own contact string or an empty string; any other contact is
    // rejected.
    assertThrows(InvalidContactStringException.class, () -> s.init("outro:1"));
    s.init(s.contact());
    // A second init on an active session fails even with the empty contact.
    assertThrows(AlreadyActiveSessionException.class, () -> s.init(""));
    // The template is made before exit so the calls below have a real template and can only fail
    // because the session is closed.
    JobTemplate jt = s.createJobTemplate();
    s.exit();
    assertThrows(NoActiveSessionException.class, () -> s.exit());
    assertThrows(NoActiveSessionException.class, () -> s.createJobTemplate());
    assertThrows(NoActiveSessionException.class, () -> s.deleteJobTemplate(jt));
    assertThrows(NoActiveSessionException.class, () -> s.runJob(jt));
    // After exit the same object can be initialized and closed again.
    s.init("");
    s.exit();
    // A project name that admin cannot open is refused as soon as the session is requested.
    assertThrows(AuthorizationException.class,
      () -> OpenDreamsService.getInstance().getOpenDreams().getSession("alheio"));
  }

  @Test(timeout = 20000)
  public void jobTemplates() throws Exception {
    Session s = session();
    s.init("");
    Session other = session();
    other.init("");
    JobTemplate foreign = other.createJobTemplate();
    // A template from another session is rejected both when deleting and when running it.
    assertThrows(InvalidJobTemplateException.class, () -> s.deleteJobTemplate(foreign));
    assertThrows(InvalidJobTemplateException.class, () -> s.runJob(foreign));
    JobTemplate jt = s.createJobTemplate();
    s.deleteJobTemplate(jt);
    // Once deleted, a template counts as invalid for this session.
    assertThrows(InvalidJobTemplateException.class, () -> s.deleteJobTemplate(jt));
    s.exit();
    other.exit();
  }

  @Test(timeout = 60000)
  public void runJob() throws Exception {
    Session s = session();
    // Uma sessão reiniciada depois do exit também recebe o término dos seus jobs.
    s.init("");
    s.exit();
    s.init("");
    JobTemplate jt = s.createJobTemplate();
    jt.remoteCommand = "sh";
    // sleep 3 keeps the job running long enough for the polling loop to see RUNNING and for the
    // 1-second wait to time out.
    jt.args = new String[] { "-c", "sleep 3; echo 'ola mundo'" };
    // The path is relative to the project; it is read back below with the path {"saida.txt"}.
    jt.outputPath = "saida.txt";
    jt.jobPriority = Priority.HIGH.ordinal();
    // These values show up as the command's CPU amount 1 and memory amount 64 checked below.
    jt.nativeSpecification = "cpu=1 mem=64";
    String id = s.runJob(jt);
    JobState state = s.jobStatus(id);
    // Polls at most 100 times with 50 ms pauses, about 5 seconds, before the assertion fails.
    for (int i = 0; (state != JobState.RUNNING) && (i < 100); i++) {
      Thread.sleep(50);
      state = s.jobStatus(id);
    }
    assertEquals(JobState.RUNNING, state);
    assertThrows(ExitTimeoutException.class, () -> s._wait(id, 1));
    // The 30-second wait covers the rest of the 3-second sleep.
    JobInfo info = s._wait(id, 30);
    assertEquals(id, info.jobId);
    assertTrue(info.hasExited);
    assertEquals(0, info.exitStatus);
    assertTrue(info.resourceUsage.length > 0);
    assertEquals(JobState.DONE, s.jobStatus(id));
    Service.setUserId("admin");
    CommandInfo cmd =
      CommandPersistenceService.getInstance().getCommandInfo(projectId, id);
    assertEquals(Priority.HIGH, cmd.getPriority());
    assertEquals(1f, cmd.getConfigurator().getCpuAmount(), 0f);
    assertEquals(64f, cmd.getConfigurator().getMemoryAmount(), 0f);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (InputStream in = ProjectService.getInstance().getInputStream(projectId,
      new String[] { "saida.txt" })) {
      in.transferTo(out);
    }
    // echo adds the trailing newline.
    assertEquals("ola mundo\n", out.toString("UTF-8"));

    jt.args = new String[] { "-c", "sleep 1" };
    String other = s.runJob(jt);
    // With the first job already waited on, the session-wide wildcard returns the newly submitted
    // job.
    assertEquals(other, s._wait("DRMAA_JOB_IDS_SESSION_ANY", 30).jobId);
    assertThrows(InvalidJobException.class, () -> s._wait("nenhum", 0));
    assertThrows(InvalidJobException.class, () -> s.jobStatus("nenhum"));
    jt.remoteCommand = null;
    // The same template without a command is refused by the DRM.
    assertThrows(DeniedByDrmException.class, () -> s.runJob(jt));
    s.exit();
  }

  @Test(timeout = 20000)
  public void answersFromSettings() throws Exception {
    // The session is never initialized here: these queries answer without init.
    Session s = session();
    String system = settings.getProperty("Server.system.name");
    assertEquals(settings.getProperty("Server.host.name") + ":"
      + settings.getProperty("Server.registry.port"), s.contact());
    assertEquals(Version.getInstance().getMajorVersion(), s.version().major);
    assertEquals(Version.getInstance().getMinorVersion(), s.version().minor);
    assertEquals(system + " " + Version.getInstance().getVersion(),
      s.drmaaImplementation());
    assertEquals(system, s.drmsInfo());
  }
}
