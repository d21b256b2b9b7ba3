/*
 * Checks JobInfoQueue on its own, with no server: jobExit turns a command notification into an
 * OpenDreamsJobInfo, and the wait methods block until submitted jobs end or a timeout in seconds
 * runs out. A timeout of 0 only checks the current state, -1 blocks until the job ends, and -2
 * ends in ExitTimeoutException. A successful single-job or any-job wait removes the job it
 * returns, while the many-job and all-job waits remove finished jobs only when their boolean
 * argument is true. exitLater ends a job from another thread so that the waits have something to
 * block on.
 */
package zalvoza.server.services.opendreamsservice.opendreams.v1_7;

import static org.junit.Assert.*;

import org.junit.Test;

import tecgraf.openbus.DRMAA.v1_7.ExitTimeoutException;
import tecgraf.openbus.DRMAA.v1_7.InvalidJobException;
import tecgraf.openbus.opendreams.v1_7.FinalizationType;
import tecgraf.openbus.opendreams.v1_7.OpenDreamsJobInfo;
import zalvoza.logic.CommandFinalizationInfo;
import zalvoza.logic.CommandFinalizationType;
import zalvoza.logic.CommandNotification;
import zalvoza.logic.CommandSuccessNotification;
import zalvoza.logic.ExtendedCommandFinalizationInfo;
import zalvoza.logic.FailureFinalizationType;

/**
 * Regras da fila de jobs da API 1.7: mapeamento do término e esperas.
 */
public class JobInfoQueueTest {

  /**
   * JUnit 4 builds a new test object for each test method, so each test starts with an empty
   * queue.
   */
  private final JobInfoQueue queue = new JobInfoQueue();

  private void exit(String id, CommandFinalizationType type,
    FailureFinalizationType cause, Integer code) {
    // The times 3, 2 and 1 are the elapsed, user and CPU times, as the resourceUsage check in
    // jobExitRecordsStatusUsageAndNode shows.
    queue.jobExit(new CommandSuccessNotification(id,
      new CommandFinalizationInfo(type, cause, code), 3, 2, 1));
  }

  private OpenDreamsJobInfo info(String id) throws Exception {
    // getJobInfo returns a more general type; the 1.7 fields are read from the cast result.
    return (OpenDreamsJobInfo) queue.getJobInfo(id);
  }

  /** Termina o job em outra thread, após um breve intervalo. */
  private void exitLater(String id) {
    // The 300 ms delay lets the test thread block in its wait before the job ends; an interrupt
    // only shortens the delay.
    new Thread(() -> {
      try {
        Thread.sleep(300);
      }
      catch (InterruptedException e) {
      }
      exit(id, CommandFinalizationType.END, null, 0);
    }).start();
  }

  @Test(timeout = 5000)
  public void jobExitMapsEveryFinalizationType() throws Exception {
    // Each row pairs a command finalization type with the 1.7 finalization type it must produce.
    Object[][] cases = {
        { CommandFinalizationType.END, FinalizationType.EXIT_CODE_IGNORED },
        { CommandFinalizationType.SUCCESS, FinalizationType.EXIT_CODE_SUCCESS },
        { CommandFinalizationType.EXECUTION_ERROR, FinalizationType.EXIT_CODE_ERROR },
        { CommandFinalizationType.KILLED, FinalizationType.KILLED },
        { CommandFinalizationType.LOST, FinalizationType.LOST },
        { CommandFinalizationType.NO_EXIT_CODE, FinalizationType.EXIT_CODE_FAILED },
        { CommandFinalizationType.UNKNOWN, FinalizationType.UNDEFINED } };
    for (Object[] c : cases) {
      CommandFinalizationType type = (CommandFinalizationType) c[0];
      // The type's name serves as the job id, so each case is recorded as a separate job.
      exit(type.name(), type, null, 0);
      OpenDreamsJobInfo info = info(type.name());
      assertEquals(c[1], info.finalizationType);
      assertEquals(type.getDescription(), info.description);
      // Only KILLED marks the job as aborted.
      assertEquals(type == CommandFinalizationType.KILLED, info.wasAborted);
      // o uso de recursos só é lido para SUCCESS
      assertEquals(type == CommandFinalizationType.SUCCESS, info.resourceUsage != null);
    }
    for (FailureFinalizationType cause : FailureFinalizationType.values()) {
      // For FAILED the cause decides the result: it maps to the 1.7 type with the same name, so
      // valueOf throws IllegalArgumentException if a cause has no such type.
      exit(cause.name(), CommandFinalizationType.FAILED, cause, 0);
      OpenDreamsJobInfo info = info(cause.name());
      assertEquals(FinalizationType.valueOf(cause.name()), info.finalizationType);
      assertEquals(cause.getDescription(), info.description);
    }
  }

  @Test(timeout = 5000)
  public void jobExitRecordsStatusUsageAndNode() throws Exception {
    // A null exit code is recorded as NO_EXIT_CODE.
    exit("a", CommandFinalizationType.SUCCESS, null, null);
    queue.jobSubmited("a"); // o término anterior à submissão é mantido
    OpenDreamsJobInfo info = info("a");
    assertTrue(info.hasExited);
    assertEquals(JobInfoQueue.NO_EXIT_CODE, info.exitStatus);
    // The helper's elapsed 3, user 2 and CPU 1 come out as name/value pairs ordered cpu_time,
    // elapsed_time, user_time.
    assertArrayEquals(new String[][] { { "cpu_time", "1" },
        { "elapsed_time", "3" }, { "user_time", "2" } }, info.resourceUsage);
    assertFalse(info.hasSignaled || info.hasCoreDump);
    // The extended finalization info adds the node id and carries exit code 7 through to
    // exitStatus.
    queue.jobExit(new CommandSuccessNotification("b",
      new ExtendedCommandFinalizationInfo(CommandFinalizationType.FAILED,
        FailureFinalizationType.SGA_IS_NOT_AVAILABLE, 7, "node1"), 0, 0, 0));
    assertEquals("node1", info("b").guiltyNodeId);
    assertEquals(7, info("b").exitStatus);
    // Reading job info does not remove jobs: both a and b are still in the queue.
    assertEquals(2, queue.getAllJobs().length);
    // sem informação de finalização o job termina sem código de saída
    queue.jobExit(new CommandNotification("c", null));
    assertTrue(info("c").hasExited);
    assertEquals(JobInfoQueue.NO_EXIT_CODE, info("c").exitStatus);
  }

  @Test(timeout = 10000)
  public void waitForOneJob() throws Exception {
    // An id that was never submitted is rejected before any waiting.
    assertThrows(InvalidJobException.class, () -> queue.waitFor("x", 1));
    queue.jobSubmited("a");
    long start = System.currentTimeMillis();
    assertThrows(ExitTimeoutException.class, () -> queue.waitFor("a", 1));
    // The timeout is in seconds: 1 means at least 1000 ms of blocking.
    assertTrue(System.currentTimeMillis() - start >= 1000);
    assertThrows(ExitTimeoutException.class, () -> queue.waitFor("a", -2));
    // timeout 0 não espera: um job em execução dá timeout e continua na fila
    assertThrows(ExitTimeoutException.class, () -> queue.waitFor("a", 0));
    assertEquals("a", queue.getJobInfo("a").jobId);
    queue.jobSubmited("b");
    exitLater("b");
    // With -1 the call blocks until exitLater ends b after 300 ms.
    assertEquals("b", queue.waitFor("b", -1).jobId);
    // The successful wait removed b, so b is now unknown.
    assertThrows(InvalidJobException.class, () -> queue.waitFor("b", 0));
    exit("c", CommandFinalizationType.END, null, 0);
    // A job that has already ended is returned at once with timeout 0.
    assertEquals("c", queue.waitFor("c", 0).jobId);
  }

  @Test(timeout = 10000)
  public void waitForAnyJob() throws Exception {
    // An empty queue gives InvalidJobException rather than a timeout.
    assertThrows(InvalidJobException.class, () -> queue.waitForAnyJob(1));
    queue.jobSubmited("a");
    assertThrows(ExitTimeoutException.class, () -> queue.waitForAnyJob(0));
    assertThrows(ExitTimeoutException.class, () -> queue.waitForAnyJob(1));
    queue.jobSubmited("b");
    exitLater("b");
    // b ends first and is returned while a is still running.
    assertEquals("b", queue.waitForAnyJob(5).jobId);
    exit("a", CommandFinalizationType.END, null, 0);
    assertEquals("a", queue.waitForAnyJob(0).jobId);
    // Each job returned by waitForAnyJob has left the queue.
    assertEquals(0, queue.getAllJobs().length);
  }

  @Test(timeout = 10000)
  public void waitForManyJobs() throws Exception {
    // An empty id list returns without error.
    queue.waitFor(new String[0], 1, true);
    queue.jobSubmited("a");
    queue.jobSubmited("b");
    assertThrows(ExitTimeoutException.class,
      () -> queue.waitFor(new String[] { "a", "b" }, 1, true));
    exitLater("a");
    exit("b", CommandFinalizationType.END, null, 0);
    // With false, finished jobs stay in the queue, as the count of 2 shows.
    queue.waitFor(new String[] { "a", "b" }, 5, false);
    assertEquals(2, queue.getAllJobs().length);
    // One unknown id in the list is enough for InvalidJobException, even though a exists.
    assertThrows(InvalidJobException.class,
      () -> queue.waitFor(new String[] { "a", "x" }, 1, true));
    queue.waitFor(new String[] { "a", "b" }, 1, true);
    assertEquals(0, queue.getAllJobs().length);
    // timeout 0 não espera: um job em execução dá timeout e continua na fila
    queue.jobSubmited("c");
    assertThrows(ExitTimeoutException.class,
      () -> queue.waitFor(new String[] { "c" }, 0, true));
    exit("c", CommandFinalizationType.END, null, 0);
    queue.waitFor(new String[] { "c" }, 0, true);
    assertEquals(0, queue.getAllJobs().length);
  }

  @Test(timeout = 10000)
  public void waitForAllJobs() throws Exception {
    // On an empty queue the all-jobs wait returns normally, unlike waitForAnyJob.
    queue.waitForAllJobs(1, true);
    queue.jobSubmited("a");
    assertThrows(ExitTimeoutException.class, () -> queue.waitForAllJobs(1, true));
    exitLater("a");
    // false keeps the finished job; the true call below removes it.
    queue.waitForAllJobs(5, false);
    assertEquals(1, queue.getAllJobs().length);
    queue.waitForAllJobs(1, true);
    assertEquals(0, queue.getAllJobs().length);
    queue.jobSubmited("b");
    assertThrows(ExitTimeoutException.class, () -> queue.waitForAllJobs(0, true));
    exit("b", CommandFinalizationType.END, null, 0);
    queue.waitForAllJobs(0, true);
    assertEquals(0, queue.getAllJobs().length);
  }
}
