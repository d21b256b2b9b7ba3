package zalvoza.server.services.opendreamsservice.opendreams.v1_04;

import zalvoza.logic.CommandNotification;

import tecgraf.openbus.DRMAA.ExitTimeoutException;
import tecgraf.openbus.DRMAA.InvalidJobException;
import tecgraf.openbus.DRMAA.JobInfo;

/**
 * Fila dos jobs da sessão nos tipos DRMAA desta versão. Segue as regras da
 * fila da versão 1.7, à qual delega; só as exceções são traduzidas.
 */
public class JobInfoQueue {

  /**
   * Fila da versão 1.7 que guarda os jobs.
   */
  private final zalvoza.server.services.opendreamsservice.opendreams.v1_7.JobInfoQueue queue =
    new zalvoza.server.services.opendreamsservice.opendreams.v1_7.JobInfoQueue();

  /**
   * Espera da fila 1.7 que devolve a informação de um job.
   */
  private interface Query {
    JobInfo get() throws tecgraf.openbus.DRMAA.v1_7.InvalidJobException,
      tecgraf.openbus.DRMAA.v1_7.ExitTimeoutException;
  }

  /**
   * Adiciona um job submetido.
   * @param jobId id do job
   */
  public void jobSubmited(String jobId) {
    queue.jobSubmited(jobId);
  }

  /**
   * Registra o término de um job.
   * @param cmdEvent evento de término
   */
  public void jobExit(CommandNotification cmdEvent) {
    queue.jobExit(cmdEvent);
  }

  /**
   * Espera o término de um job e o retira da fila.
   * @param jobId id do job
   * @param timeout em segundos (0 não bloqueia, -1 espera sem limite)
   * @return informação do término do job
   */
  public JobInfo waitFor(String jobId, long timeout)
    throws InvalidJobException, ExitTimeoutException {
    return query(() -> queue.waitFor(jobId, timeout));
  }

  /**
   * Espera o término de qualquer job e o retira da fila.
   * @param timeout em segundos (0 não bloqueia, -1 espera sem limite)
   * @return informação do término do job
   */
  public JobInfo waitForAnyJob(long timeout)
    throws InvalidJobException, ExitTimeoutException {
    return query(() -> queue.waitForAnyJob(timeout));
  }

  /**
   * Obtém a informação de um job sem retirá-lo da fila.
   * @param jobId id do job
   * @return informação do job
   */
  public JobInfo getJobInfo(String jobId) throws InvalidJobException {
    try {
      return queue.getJobInfo(jobId);
    }
    catch (tecgraf.openbus.DRMAA.v1_7.InvalidJobException e) {
      throw new InvalidJobException(e.getMessage());
    }
  }

  /**
   * Executa uma espera da fila 1.7 traduzindo suas exceções.
   */
  private static JobInfo query(Query query) throws InvalidJobException,
    ExitTimeoutException {
    try {
      return query.get();
    }
    catch (tecgraf.openbus.DRMAA.v1_7.InvalidJobException e) {
      throw new InvalidJobException(e.getMessage());
    }
    catch (tecgraf.openbus.DRMAA.v1_7.ExitTimeoutException e) {
      throw new ExitTimeoutException(e.getMessage());
    }
  }
}
