package zalvoza.server.services.opendreamsservice.opendreams.v1_04;

import tecgraf.openbus.DRMAA.AlreadyActiveSessionException;
import tecgraf.openbus.DRMAA.AuthorizationException;
import tecgraf.openbus.DRMAA.DefaultContactStringException;
import tecgraf.openbus.DRMAA.DeniedByDrmException;
import tecgraf.openbus.DRMAA.DrmCommunicationException;
import tecgraf.openbus.DRMAA.DrmsExitException;
import tecgraf.openbus.DRMAA.DrmsInitException;
import tecgraf.openbus.DRMAA.ExitTimeoutException;
import tecgraf.openbus.DRMAA.InternalException;
import tecgraf.openbus.DRMAA.InvalidArgumentException;
import tecgraf.openbus.DRMAA.InvalidContactStringException;
import tecgraf.openbus.DRMAA.InvalidJobException;
import tecgraf.openbus.DRMAA.InvalidJobTemplateException;
import tecgraf.openbus.DRMAA.JobInfo;
import tecgraf.openbus.DRMAA.JobState;
import tecgraf.openbus.DRMAA.JobTemplate;
import tecgraf.openbus.DRMAA.NoActiveSessionException;
import tecgraf.openbus.DRMAA.NoDefaultContactStringSelectedException;
import tecgraf.openbus.DRMAA.OutOfMemoryException;
import tecgraf.openbus.DRMAA.TryLaterException;
import tecgraf.openbus.DRMAA.Version;

/**
 * Sess&atilde;o DRMAA: as opera&ccedil;&otilde;es que um cliente usa para
 * submeter jobs e esperar por eles.
 */
public abstract class Session {

  /**
   * Inicia a sessão.
   * @param contactString DRMS de contato (vazio ou null para o padrão)
   */
  public abstract void init(String contactString)
    throws DefaultContactStringException,
    NoDefaultContactStringSelectedException, InvalidArgumentException,
    AlreadyActiveSessionException, InternalException, DrmsInitException,
    AuthorizationException, DrmCommunicationException,
    InvalidContactStringException, OutOfMemoryException;

  /**
   * Finaliza a sessão.
   */
  public abstract void exit() throws OutOfMemoryException, DrmsExitException,
    AuthorizationException, NoActiveSessionException, InternalException,
    DrmCommunicationException;

  /**
   * @return um novo job template da sessão
   */
  public abstract JobTemplate createJobTemplate() throws OutOfMemoryException,
    AuthorizationException, NoActiveSessionException, InternalException,
    DrmCommunicationException;

  /**
   * Remove um job template da sessão.
   * @param jt job template
   */
  public abstract void deleteJobTemplate(JobTemplate jt)
    throws OutOfMemoryException, InvalidJobTemplateException,
    AuthorizationException, NoActiveSessionException,
    InvalidArgumentException, InternalException, DrmCommunicationException;

  /**
   * Submete o job descrito por um job template da sessão.
   * @param jt job template
   * @return identificador do job
   */
  public abstract String runJob(JobTemplate jt)
    throws InvalidArgumentException, InternalException,
    AuthorizationException, DrmCommunicationException, DeniedByDrmException,
    InvalidJobTemplateException, NoActiveSessionException, TryLaterException,
    OutOfMemoryException;

  /**
   * Espera o término de um job.
   * @param jobName identificador do job ou DRMAA_JOB_IDS_SESSION_ANY
   * @param timeout tempo máximo de espera, em segundos
   * @return informação do término do job
   */
  public abstract JobInfo _wait(String jobName, long timeout)
    throws OutOfMemoryException, AuthorizationException,
    NoActiveSessionException, ExitTimeoutException, InvalidArgumentException,
    InternalException, InvalidJobException, DrmCommunicationException;

  /**
   * @param jobName identificador do job
   * @return estado do job
   */
  public abstract JobState jobStatus(String jobName)
    throws OutOfMemoryException, AuthorizationException,
    NoActiveSessionException, InvalidArgumentException, InternalException,
    InvalidJobException, DrmCommunicationException;

  /**
   * @return string de contato do DRMS
   */
  public abstract String contact();

  /**
   * @return versão do DRMS
   */
  public abstract Version version();

  /**
   * @return descrição da implementação DRMAA
   */
  public abstract String drmaaImplementation();

  /**
   * @return descrição do DRMS
   */
  public abstract String drmsInfo();
}
