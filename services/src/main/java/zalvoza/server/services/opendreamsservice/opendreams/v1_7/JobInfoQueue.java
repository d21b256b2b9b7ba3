package zalvoza.server.services.opendreamsservice.opendreams.v1_7;

import zalvoza.logic.CommandFinalizationInfo;
import zalvoza.logic.CommandFinalizationType;
import zalvoza.logic.CommandNotification;
import zalvoza.logic.CommandSuccessNotification;
import zalvoza.logic.ExtendedCommandFinalizationInfo;
import zalvoza.logic.FailureFinalizationType;
import zalvoza.server.Server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tecgraf.openbus.DRMAA.v1_7.ExitTimeoutException;
import tecgraf.openbus.DRMAA.v1_7.InvalidJobException;
import tecgraf.openbus.DRMAA.v1_7.JobInfo;
import tecgraf.openbus.opendreams.v1_7.FinalizationType;
import tecgraf.openbus.opendreams.v1_7.OpenDreamsJobInfo;
import tecgraf.openbus.opendreams.v1_7.OpenDreamsJobInfoImpl;

/**
 * Armazena todos os jobs submetidos na sessão e espera o termino de um job ou
 * todos os jobs. Permite obter as informações do termino de um job.
 * 
 */
public class JobInfoQueue {

  /**
   * Representa o codigo de saida nulo
   */
  public static final int NO_EXIT_CODE = 256;
  /**
   * Tempo maximo para tentar um novo wait
   */
  public static final long WAITING_TIMEOUT = 100;

  private Map<String, OpenDreamsJobInfo> jobsSubmited = new Hashtable<String, OpenDreamsJobInfo>();

  /**
   * Adiciona um job submetido
   * 
   * @param jobId id do job
   */
  public synchronized void jobSubmited(String jobId) {
    // An entry created earlier by jobExit is kept, so an exit that is notified before submission
    // is not lost.
    JobInfo jobInfo = this.jobsSubmited.get(jobId);
    if (jobInfo == null) {
      jobInfo = new OpenDreamsJobInfoImpl();
      jobInfo.jobId = jobId;
      this.jobsSubmited.put(jobId, (OpenDreamsJobInfo) jobInfo);
    }
  }

  /**
   * Método que deve ser chamado quando o DRMAA é notificado o terminico do job
   * 
   * @param cmdEvent evento de terminico
   */
  public synchronized void jobExit(CommandNotification cmdEvent) {
    String jobId = cmdEvent.getCommandId().toString();

    OpenDreamsJobInfo jobInfo = this.jobsSubmited.get(jobId);
    // The exit notification may arrive before jobSubmited; the entry is created here so the result
    // is still available to waiters.
    if (jobInfo == null) {
      jobInfo = new OpenDreamsJobInfoImpl();
      jobInfo.jobId = jobId;
      this.jobsSubmited.put(jobId, jobInfo);
    }

    List<String[]> resourceUsage = new ArrayList<String[]>();
    CommandFinalizationInfo finalizationInfo =
      cmdEvent.getFinalizationInfo();

    // Resource usage is read only for SUCCESS, which relies on such events being
    // CommandSuccessNotification instances.
    if (finalizationInfo != null
      && finalizationInfo.getFinalizationType() == CommandFinalizationType.SUCCESS) {
      CommandSuccessNotification endNotification =
        (CommandSuccessNotification) cmdEvent;
      if (endNotification.getCPUTime() != null) {
        resourceUsage.add(new String[] { "cpu_time",
            endNotification.getCPUTime().toString() });
      }
      if (endNotification.getElapsedTime() != null) {
        resourceUsage.add(new String[] { "elapsed_time",
            endNotification.getElapsedTime().toString() });
      }
      if (endNotification.getUserTime() != null) {
        resourceUsage.add(new String[] { "user_time",
            endNotification.getUserTime().toString() });
      }
    }

    // When no values are available, resourceUsage keeps whatever value it already had instead of
    // receiving an empty array.
    if (resourceUsage.size() > 0) {
      jobInfo.resourceUsage =
        resourceUsage.toArray(new String[resourceUsage.size()][]);
    }

    if (finalizationInfo != null
      && finalizationInfo.getInfoType() == CommandFinalizationInfo.FinalizationInfoType.EXTENDED) {
      ExtendedCommandFinalizationInfo extendedInfo =
        (ExtendedCommandFinalizationInfo) finalizationInfo;
      jobInfo.guiltyNodeId = String.valueOf(extendedInfo.getGuiltyNodeId());
    }

    jobInfo.hasExited = true;
    if (finalizationInfo == null) {
      Server
        .logSevereMessage("A informação de finalizacao do comando " + jobId
            + " não existe (null)");
      jobInfo.exitStatus = JobInfoQueue.NO_EXIT_CODE;
    } else {
      Integer exitCode = finalizationInfo.getExitCode();
      Server
        .logInfoMessage("A informação de finalizacao do comando " + jobId
            + " possui exitCode=" + exitCode);
      // A missing exit code becomes NO_EXIT_CODE (256), just above the 0-255 range of process exit
      // statuses, so it cannot be mistaken for a real status.
      jobInfo.exitStatus =
        exitCode == null ? JobInfoQueue.NO_EXIT_CODE : exitCode;

      jobInfo.finalizationType =
        getFinalizationType(finalizationInfo.getFinalizationType(),
          finalizationInfo.getFailureCause());
      // The failure cause description takes precedence; the finalization type description is used
      // only when there is no cause.
      jobInfo.description =
        finalizationInfo.getFailureCause() == null ? finalizationInfo
          .getFinalizationType().getDescription()
          : finalizationInfo.getFailureCause().getDescription();
    }

    // wasAborted is true only for KILLED; LOST and FAILED do not count as aborted.
    jobInfo.wasAborted = finalizationInfo != null
      && finalizationInfo.getFinalizationType()
        .equals(CommandFinalizationType.KILLED);
    // The notification carries no signal or core dump data, so these fields are always reset to
    // fixed values.
    jobInfo.hasSignaled = false;
    jobInfo.terminatingSignal = "";
    jobInfo.hasCoreDump = false;

    // Acorda todos os metodos esperando um termino de um job
    notifyAll();
  }

  /**
   * Converts the server finalization type into the value reported to DRMAA clients; the cause is
   * used only for FAILED.
   */
  private FinalizationType getFinalizationType(CommandFinalizationType type,
    FailureFinalizationType cause) {

    switch (type) {
      // Comando finalizou sem estado de saida
      case END:
        return FinalizationType.EXIT_CODE_IGNORED;
        // Comando executou sem erro com sucesso
      case SUCCESS:
        return FinalizationType.EXIT_CODE_SUCCESS;
        // Execução do comando teve falha (o shell retornou exitCode)
      case EXECUTION_ERROR:
        return FinalizationType.EXIT_CODE_ERROR;
        // Falha na execução do comando (falha que ocorreu no OpenBus, SGA, etc)
      case FAILED:
        switch (cause) {
          case UNKNOWN:
            return FinalizationType.UNKNOWN;
          case COMMAND_IDENTIFIER_NOT_FOUND:
            return FinalizationType.COMMAND_IDENTIFIER_NOT_FOUND;
          case SGA_EXECUTION_ERROR:
            return FinalizationType.SGA_EXECUTION_ERROR;
          case CSFS_SERVICE_UNAVAILABLE:
            return FinalizationType.CSFS_SERVICE_UNAVAILABLE;
          case FAILED_SETUP_EXECUTION_ENVIRONMENT:
            return FinalizationType.FAILED_SETUP_EXECUTION_ENVIRONMENT;
          case NO_SGA_AVAILABLE_TO_ROOT_COMMAND:
            return FinalizationType.NO_SGA_AVAILABLE_TO_ROOT_COMMAND;
          case SGA_IS_NOT_AVAILABLE:
            return FinalizationType.SGA_IS_NOT_AVAILABLE;
          case PROJECT_NOT_FOUND:
            return FinalizationType.PROJECT_NOT_FOUND;
          case USER_WITHOUT_PERMISSION_FOR_EXECUTION:
            return FinalizationType.USER_WITHOUT_PERMISSION_FOR_EXECUTION;
          // A FAILED cause with no case above is reported as KILLED.
          default:
            return FinalizationType.KILLED;
        }
        // Comando foi destruído ou removido de forma compulsória
      case KILLED:
        return FinalizationType.KILLED;
        // espécie de garbage collector mata um comando que foi perdido (não há mais um comando no COD associado a este comando, porém este running no SGA devido a alguma falha)
      case LOST:
        return FinalizationType.LOST;
        // Comando foi concluído sem que o SGA informasse o estado de saida
      case NO_EXIT_CODE:
        return FinalizationType.EXIT_CODE_FAILED;
      // Any type with no case above is reported as UNDEFINED.
      default:
        return FinalizationType.UNDEFINED;
    }
  }

  /**
   * Recupera e remove um job. A implementação altera algumas coisas do padrão.
   * Se este método está ligado como bloqueante, ele pode não retornar se outro
   * método está esperando por um job do mesmo nome deste método
   * 
   * @param jobId Nome do job
   * @param timeout timeout bloqueante. Quando possui valor 0 é um timeout não
   *        bloqueante.
   * @return informação do termino de um job.
   * @throws InvalidJobException Não foi encontrado um job com o identificador
   *         passado ou outra requisição já recebeu as informação de término
   *         deste job.
   * @throws ExitTimeoutException O timeout estorou e o jobId não terminou.
   */
  public JobInfo waitFor(String jobId, long timeout)
    throws InvalidJobException, ExitTimeoutException {
    JobInfo jobInfo;
    synchronized (this) {
      jobInfo = this.jobsSubmited.get(jobId);
      if (jobInfo == null) {
        throw new InvalidJobException(
          "Não foi encontrado um job com o nome especificado: " + jobId);
      } else if (timeout == 0) {
        // With timeout 0 the call does not wait: an exited job is removed and returned, and a job
        // still running stays in the queue.
        if (jobInfo.hasExited) {
          this.jobsSubmited.remove(jobId);
          return jobInfo;
        } else {
          throw new ExitTimeoutException(
            "O timeout esgotou e o job não terminou: " + jobId);
        }
      }
    }

    long startTime = System.currentTimeMillis();
    // Timeouts are given in seconds and converted to milliseconds here; -1 waits forever, and any
    // other negative value skips the loop and times out at once.
    long maximumTime = timeout * 1000;

    boolean ever = timeout == -1;

    while (ever
      || ((System.currentTimeMillis() - startTime) < maximumTime)) {
      try {
        synchronized (this) {
          // Waits at most WAITING_TIMEOUT ms and then rechecks, so an exit is noticed within that
          // interval even if notifyAll ran before this thread started waiting.
          wait(JobInfoQueue.WAITING_TIMEOUT);
        }

        // The lock is released between the wait and this check, so jobExit can record an exit in
        // between; the check always reads the latest state.
        synchronized (this) {
          jobInfo = this.jobsSubmited.get(jobId);
          // A missing entry here means another waiter already took this job, since the entry was
          // present before the loop.
          if (jobInfo == null) {
            throw new InvalidJobException(
              "Outra requisição já recebeu a informação de término desse"
                + "mesmo job: " + jobId);
          } else if (jobInfo.hasExited) {
            this.jobsSubmited.remove(jobId);
            return jobInfo;
          }
        }
      } catch (InterruptedException e) {
        // Uma interrupção encerra a espera, que termina em timeout.
        Thread.currentThread().interrupt();
        break;
      }
    }

    throw new ExitTimeoutException(
      "O timeout esgotou e o job não terminou: " + jobId);
  }

  /**
   * Espera por um job e o recupera. Um job deve ser recuperado somente uma vez.
   * Se este método está ligado como bloqueante, ele pode não retornar, um outro
   * método pode estar o liberando.
   * 
   * @param timeout timeout bloqueante. Quando possui valor 0 é um timeout não
   *        bloqueante.
   * @return informação de termino do job.
   * @throws ExitTimeoutException O timeout esgotou e um job não terminou.
   * @throws InvalidJobException Não há mais jobs submetidos na sessão que ainda
   *         não tenha terminado a execução
   */
  public JobInfo waitForAnyJob(long timeout)
    throws ExitTimeoutException, InvalidJobException {
    JobInfo jobInfo = null;

    // This is a live view of the keys, so the loops below also see jobs added or removed after
    // this line.
    Set<String> jobsAvailable = this.jobsSubmited.keySet();

    synchronized (this) {
      if (this.jobsSubmited.size() == 0) {
        throw new InvalidJobException("Não há mais jobs submetidos na sessão "
          + "que ainda não tenham terminado sua execução");
      } else if (timeout == 0) {
        for (String id : jobsAvailable) {
          jobInfo = this.jobsSubmited.get(id);
          if (jobInfo.hasExited) {
            this.jobsSubmited.remove(id);
            return jobInfo;
          }
        }
        throw new ExitTimeoutException("O timeout esgotou e o job não terminou");
      }
    }

    long startTime = System.currentTimeMillis();
    long maximumTime = timeout * 1000;

    boolean ever = timeout == -1;

    while (ever
      || ((System.currentTimeMillis() - startTime) < maximumTime)) {
      try {
        synchronized (this) {
          wait(JobInfoQueue.WAITING_TIMEOUT);
        }
        synchronized (this) {
          jobInfo = null;
          for (String id : jobsAvailable) {
            jobInfo = this.jobsSubmited.get(id);
            if (jobInfo.hasExited) {
              this.jobsSubmited.remove(id);
              return jobInfo;
            }
          }
          // jobInfo stays null only when the loop found no entries, i.e. every job was already
          // taken.
          if (jobInfo == null) {
            throw new InvalidJobException(
              "Não há mais jobs submetidos na sessão "
                + "que ainda não tenham terminado sua execução");
          }
        }
      } catch (InterruptedException e) {
        // Uma interrupção encerra a espera, que termina em timeout.
        Thread.currentThread().interrupt();
        break;
      }
    }

    throw new ExitTimeoutException("O timeout esgotou e o job não terminou");
  }

  /**
   * Obtem a informação de termino do job. Este método não altera o estado do
   * job.
   * 
   * @param jobId id do job
   * @return informação de termino do job.
   * 
   * @throws InvalidJobException Não foi encontrado um job com o identificador
   *         passado ou outra requisição já recebeu as informação de término
   *         deste job.
   */
  public JobInfo getJobInfo(String jobId) throws InvalidJobException {
    // The entry is only read, never removed, so a later waitFor for the same id still succeeds.
    synchronized (this) {
      JobInfo jobInfo;

      jobInfo = this.jobsSubmited.get(jobId);
      if (jobInfo == null) {
        throw new InvalidJobException(
          "Não foi encontrado um job com o nome especificado: " + jobId);
      }
      return jobInfo;
    }
  }

  /**
   * Recupera um conjunto de jobs
   * 
   * @param jobIdList lista de jobs
   * @param timeout timeout bloqueante. Quando possui valor 0 é um timeout não
   *        bloqueante.
   * @param dispose se o conjunto de jobs deve ser descartado
   * @throws ExitTimeoutException Um job não terminou dentro do timeout
   * @throws InvalidJobException Um job não existia ou já foi recuperado
   */
  public void waitFor(
    String[] jobIdList, long timeout, boolean dispose)
    throws InvalidJobException, ExitTimeoutException {
    // An empty list returns at once, without waiting and without checking any timeout.
    if (jobIdList.length == 0) {
      return;
    }

    synchronized (this) {
      // With timeout 0 the call does not wait: it fails unless every listed job has exited and,
      // if asked, then discards them.
      if (timeout == 0) {
        for (String jobId : jobIdList) {
          JobInfo info = this.jobsSubmited.get(jobId);
          if (info == null) {
            throw new InvalidJobException(
              "Não foi encontrado um job com o nome especificado: " + jobId);
          }
          if (!info.hasExited) {
            throw new ExitTimeoutException(
              "O timeout esgotou e o job não terminou: " + jobId);
          }
        }
        if (dispose) {
          for (String jobId : jobIdList) {
            this.jobsSubmited.remove(jobId);
          }
        }
        return;
      }
    }

    long startTime = System.currentTimeMillis();
    long maximumTime = timeout * 1000;

    boolean ever = timeout == -1;

    while (ever
      || ((System.currentTimeMillis() - startTime) < maximumTime)) {
      try {
        synchronized (this) {
          wait(JobInfoQueue.WAITING_TIMEOUT);
        }

        synchronized (this) {
          JobInfo info;

          boolean allHasExited = true;
          for (String jobId : jobIdList) {
            info = this.jobsSubmited.get(jobId);
            if (info == null) {
              throw new InvalidJobException(
                "Outra requisição já recebeu a informação de término desse"
                  + "mesmo job: " + jobId);
            }
            // Every listed id must still be present; one already taken aborts the whole wait even
            // if the others have exited.
            allHasExited = allHasExited && info.hasExited;
          }
          if (allHasExited) {
            for (String jobId : jobIdList) {
              info = this.jobsSubmited.get(jobId);
              if (info == null) {
                throw new InvalidJobException(
                  "Outra requisição já recebeu a informação de término desse"
                    + "mesmo job: " + jobId);
              }
              if (dispose) {
                this.jobsSubmited.remove(jobId);
              }
            }
            return;
          }
        }
      } catch (InterruptedException e) {
        // Uma interrupção encerra a espera, que termina em timeout.
        Thread.currentThread().interrupt();
        break;
      }
    }

    throw new ExitTimeoutException(
      "O timeout esgotou e o job não terminou: " + Arrays.toString(jobIdList));
  }

  /**
   * Recupera todos os jobs.
   * 
   * @param timeout timeout bloqueante. Quando possui valor 0 é um timeout não
   *        bloqueante.
   * @param dispose quando true, descarta os jobs..
   * @throws ExitTimeoutException Um job não terminou após o timeout
   */
  public void waitForAllJobs(long timeout, boolean dispose)
    throws ExitTimeoutException {
    // The id list is fixed here, so jobs submitted after this call are not waited for.
    String[] jobIdList = getAllJobs();

    if (jobIdList.length == 0) {
      return;
    }

    synchronized (this) {
      if (timeout == 0) {
        for (String jobId : jobIdList) {
          JobInfo info = this.jobsSubmited.get(jobId);
          if ((info != null) && !info.hasExited) {
            throw new ExitTimeoutException(
              "O timeout esgotou e o job não terminou: " + jobId);
          }
        }
        if (dispose) {
          for (String jobId : jobIdList) {
            this.jobsSubmited.remove(jobId);
          }
        }
        return;
      }
    }

    long startTime = System.currentTimeMillis();
    long maximumTime = timeout * 1000;

    boolean ever = timeout == -1;

    while (ever
      || ((System.currentTimeMillis() - startTime) < maximumTime)) {
      try {
        synchronized (this) {
          wait(JobInfoQueue.WAITING_TIMEOUT);
        }

        synchronized (this) {
          JobInfo info;

          boolean allHasExited = true;
          for (String jobId : jobIdList) {
            info = this.jobsSubmited.get(jobId);
            // Ids taken by another waiter after the snapshot count as finished instead of raising
            // an error.
            if (info != null) {
              allHasExited = allHasExited && info.hasExited;
            }
          }
          if (allHasExited) {
            for (String jobId : jobIdList) {
              info = this.jobsSubmited.get(jobId);
              if ((info != null) && dispose) {
                this.jobsSubmited.remove(jobId);
              }
            }
            return;
          }
        }
      } catch (InterruptedException e) {
        // Uma interrupção encerra a espera, que termina em timeout.
        Thread.currentThread().interrupt();
        break;
      }
    }

    throw new ExitTimeoutException(
      "O timeout esgotou e o job não terminou: " + Arrays.toString(jobIdList));
  }

  /**
   * Obtem todos os jobs.
   * 
   * @return Lista com o jobID de todos os jobs.
   */
  public String[] getAllJobs() {
    // If the map grows before toArray, toArray returns a new, larger array instead of this one.
    String[] jobs = new String[this.jobsSubmited.size()];
    return this.jobsSubmited.keySet().toArray(jobs);
  }

}
