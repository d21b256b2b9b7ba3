/*
 * Implements a DRMAA session on top of the server's scheduler. init activates the session and
 * registers a message listener, createJobTemplate hands out templates that only this session
 * accepts, and runJob turns such a template into a command submission whose id becomes the job
 * name. The listener reacts to command-finished notifications only for commands this session
 * submitted, can gather their standard output into one project file, and records the exit in the
 * job queue that _wait and jobStatus read. The session calls open with initZalvoZaAccess, close
 * with finishZalvoZaAccess, and log unexpected errors before wrapping them in InternalException.
 * Project and user come from the fields set by setProject and setUser.
 */
package zalvoza.server.services.opendreamsservice.opendreams.v1_04;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.ClientProjectFile;
import zalvoza.logic.CommandFinalizationType;
import zalvoza.logic.CommandInfo;
import zalvoza.logic.CommandNotification;
import zalvoza.logic.CommandStatus;
import zalvoza.logic.CommandSubmission;
import zalvoza.logic.CommonClientProject;
import zalvoza.logic.Priority;
import zalvoza.logic.algorithms.AlgorithmConfigurator;
import zalvoza.logic.algorithms.ExecutionType;
import zalvoza.logic.algorithms.FileParameterValue;
import zalvoza.server.Server;
import zalvoza.server.Service;
import zalvoza.server.services.commandpersistenceservice.CommandPersistenceService;
import zalvoza.server.services.messageservice.MessageService;
import zalvoza.server.services.openbusservice.OpenBusService;
import zalvoza.server.services.opendreamsservice.OpenDreamsService;
import zalvoza.server.services.projectservice.ProjectService;
import zalvoza.server.services.schedulerservice.SchedulerService;
import zalvoza.util.messages.IMessageListener;
import zalvoza.util.messages.Message;
import zalvoza.util.messages.filters.BodyTypeFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import tecgraf.javautils.core.io.FileUtils;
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
import tecgraf.openbus.opendreams.OpenDreamsJobTemplate;
import tecgraf.openbus.opendreams.OpenDreamsJobTemplateImpl;

/**
 * Classe que representa uma sess&atilde;o DRMAA.
 */
public class OpenDreamsSession extends Session {

  /**
   * Estado de existência da sessão
   */
  private boolean isActive = false;
  
  /**
   * Identificador do usuário dono da sessão
   */
  private String userId;

  /**
   * Projeto do usuário usado na sessão
   */
  private CommonClientProject project;
  /**
   * Información de l DRMS.
   */
  private String drmsInfo;
  /**
   * Información de la implementación.
   */
  private String drmaaImplementation;
  /**
   * String de contato.
   */
  private String drmsContact;
  /**
   * Versión del DRMS.
   */
  private Version drmsVersion;

  /**
   * Conjunto de job templates correspondientes a esta sesión.
   */
  private Set<JobTemplate> validJobTemplates;
  /**
   * Servicio DRMAA.
   */
  private final OpenDreamsService service;
  /**
   * Cola con el estado de los comandos.
   */
  private JobInfoQueue jobInfoQueue = new JobInfoQueue();
  /**
   * Mapeamento do id do comando com contexto usado para executá-lo
   */
  private Map<String, OpenDreamsJobTemplate> contexts;

  /**
   * ID do listener de mensagens
   */
  private Serializable consumerId;

  /**
   * Builds the fixed DRMS description once per session from the server singleton, so the four
   * getters below only return stored values.
   */
  public OpenDreamsSession() {

    // Only the major and minor numbers go into the DRMAA Version; the full version string is kept
    // only inside the implementation text.
    zalvoza.logic.Version drmaaVersion = zalvoza.logic.Version.getInstance();
    drmsVersion = new Version(drmaaVersion.getMajorVersion(),
      drmaaVersion.getMinorVersion());
    // The contact string is host name and registry port joined by a colon, for example host "srv"
    // and port 1099 give "srv:1099"; init compares callers' contact strings against this exact
    // text.
    this.drmsContact =
      Server.getInstance().getHostName() + ":"
        + Server.getInstance().getRegistryPort();
    this.drmsInfo = Server.getInstance().getSystemName();
    // Implementation text is the system name, a space, then the full version string.
    this.drmaaImplementation =
      Server.getInstance().getSystemName() + " " + drmaaVersion.getVersion();
    this.service = OpenDreamsService.getInstance();
    this.contexts =
      new Hashtable<String, OpenDreamsJobTemplate>();
  }

  /**
   * Accepts a null or empty contact string, or one equal to drmsContact; any other value is
   * rejected before the active flag is checked.
   */
  @Override
  public void init(String contactString) throws DefaultContactStringException,
    NoDefaultContactStringSelectedException, InvalidArgumentException,
    AlreadyActiveSessionException, InternalException, DrmsInitException,
    AuthorizationException, DrmCommunicationException,
    InvalidContactStringException, OutOfMemoryException {

    String userId = null;
    try {
      Server.logFineMessage("OpenDreamsSession: init (" + contactString + ")");

      userId = OpenBusService.getInstance().initZalvoZaAccess();
      if ((contactString != null) && (!contactString.equals("")) &&
        (!contactString.equals(drmsContact))) {
        throw new InvalidContactStringException(
          "Não existe um DRMS com nome " + contactString);
      }
      if (isActive == true) {
        throw new AlreadyActiveSessionException("A sessão já está ativa");
      }
      // The template set is created fresh here and dropped by exit, so templates from an earlier
      // session cycle are not valid after re-init.
      isActive = true;
      validJobTemplates = new HashSet<JobTemplate>();
      // O listener é registrado a cada init, pois o exit o remove.
      registerListener();
    }
    catch (InvalidContactStringException e) {
      String msg =
        "Erro na inicialização da sessão do usuário " + userId;
      Server.logSevereMessage(msg, e);
      // Declared DRMAA exceptions are rethrown unchanged after logging; only unexpected errors are
      // converted to InternalException below.
      throw e;
    }
    catch (AlreadyActiveSessionException e) {
      String msg =
        "Erro na inicialização da sessão do usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw e;
    }
    catch (Throwable e) {
      String msg =
        "Erro na inicialização da sessão do usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw new InternalException(OpenDreams.formatMessage(e, msg));
    }
    finally {
      // Runs on success and on every failure path, so each initZalvoZaAccess is matched by exactly
      // one finish call.
      OpenBusService.getInstance().finishZalvoZaAccess();
    }
  }

  /**
   * Ends the session by discarding all job templates; jobs already submitted are not cancelled and
   * their entries in the job queue and contexts map remain.
   */
  @Override
  public void exit() throws OutOfMemoryException, DrmsExitException,
    AuthorizationException, NoActiveSessionException, InternalException,
    DrmCommunicationException {

    String userId = null;
    try {
      Server.logFineMessage("OpenDreamsSession: exit");

      userId = OpenBusService.getInstance().initZalvoZaAccess();
      if (isActive != true) {
        throw new NoActiveSessionException("A sessão já está fechada");
      }
      // Clearing and nulling the set means any later template call that reaches isValidJobTemplate
      // would fail, which is why those calls check isActive first.
      validJobTemplates.clear();
      validJobTemplates = null;
      isActive = false;
    }
    catch (NoActiveSessionException e) {
      String msg =
        "Erro na finalização da sessão do usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw e;
    }
    catch (Throwable e) {
      String msg =
        "Erro na finalização da sessão do usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw new InternalException(OpenDreams.formatMessage(e, msg));
    }
    finally {
      OpenBusService.getInstance().finishZalvoZaAccess();
      // The listener is removed in finally, so it is cleared even when exit fails because the
      // session was already closed.
      MessageService.getInstance().clearServerMessageListener(
        this.consumerId);
    }
  }

  /**
   * Each new template is recorded in the session's set; only recorded templates are later accepted
   * by deleteJobTemplate and runJob.
   */
  @Override
  public JobTemplate createJobTemplate() throws OutOfMemoryException,
    AuthorizationException, NoActiveSessionException, InternalException,
    DrmCommunicationException {
    String userId = null;
    try {
      Server.logFineMessage("OpenDreamsSession: createJobTemplate");
      userId = OpenBusService.getInstance().initZalvoZaAccess();
      if (isActive != true) {
        throw new NoActiveSessionException("A sessão já está fechada");
      }
      JobTemplate jt = new OpenDreamsJobTemplateImpl();
      validJobTemplates.add(jt);
      return jt;
    }
    catch (NoActiveSessionException e) {
      String msg =
        "Erro na criação de um jobtemplate pelo usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw e;
    }
    catch (Throwable e) {
      String msg =
        "Erro na criação de um jobtemplate pelo usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw new InternalException(OpenDreams.formatMessage(e, msg));
    }
    finally {
      OpenBusService.getInstance().finishZalvoZaAccess();
    }
  }

  /**
   * Removes a template from the session's set; a template not created by this session, or already
   * deleted, raises InvalidJobTemplateException.
   */
  @Override
  public void deleteJobTemplate(JobTemplate jt) throws OutOfMemoryException,
    InvalidJobTemplateException, AuthorizationException,
    NoActiveSessionException, InvalidArgumentException, InternalException,
    DrmCommunicationException {
    String userId = null;
    try {
      Server.logFineMessage("OpenDreamsSession: deleteJobTemplate");
      userId = OpenBusService.getInstance().initZalvoZaAccess();
      if (isActive != true) {
        throw new NoActiveSessionException("A sessão já está fechada");
      }
      if (!isValidJobTemplate(jt)) {
        throw new InvalidJobTemplateException("Não é um job template válido");
      }
      validJobTemplates.remove(jt);
    }
    catch (NoActiveSessionException e) {
      String msg =
        "Erro na remoção de um jobtemplate pelo usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw e;
    }
    catch (InvalidJobTemplateException e) {
      String msg =
        "Erro na remoção de um jobtemplate pelo usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw e;
    }
    catch (Throwable e) {
      String msg =
        "Erro na remoção de um jobtemplate pelo usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw new InternalException(OpenDreams.formatMessage(e, msg));
    }
    finally {
      OpenBusService.getInstance().finishZalvoZaAccess();
    }
  }

  /**
   * Submits the algorithm described by a session template and returns the command id, which serves
   * as the DRMAA job name for _wait and jobStatus.
   */
  @Override
  public String runJob(JobTemplate jt) throws InvalidArgumentException,
    InternalException, AuthorizationException, DrmCommunicationException,
    DeniedByDrmException, InvalidJobTemplateException, NoActiveSessionException,
    TryLaterException, OutOfMemoryException {
    String userId = null;
    try {
      Server.logFineMessage("OpenDreamsSession: runJob");
      userId = OpenBusService.getInstance().initZalvoZaAccess();
      if (!isActive) {
        throw new NoActiveSessionException("A sessão já está fechada");
      }
      if (!isValidJobTemplate(jt)) {
        throw new InvalidJobTemplateException("Não é um job template válido");
      }

      // A valid template that is not an OpenDreamsJobTemplate yields null instead of a job id,
      // without submitting anything.
      if (!OpenDreamsJobTemplate.class.isInstance(jt)) {
        return null;
      }
      return execAlgorithm(userId, OpenDreamsJobTemplate.class.cast(jt));
    }
    catch (NoActiveSessionException e) {
      String msg =
        "Erro na submissão do comando pelo usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw e;
    }
    catch (InvalidJobTemplateException e) {
      String msg =
        "Erro na submissão do comando pelo usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw e;
    }
    catch (AlgorithmTemplateException e) {
      String msg =
        "Erro na submissão do comando pelo usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw new DeniedByDrmException(OpenDreams.formatMessage(e, msg));
    }
    catch (Throwable e) {
      String msg =
        "Erro na submissão do comando pelo usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw new InternalException(OpenDreams.formatMessage(e, msg));
    }
    finally {
      OpenBusService.getInstance().finishZalvoZaAccess();
    }
  }

  /**
   * Blocks on the job queue either for one named job or, with the DRMAA any-job constant, for
   * whichever job of this session finishes first; timeout is passed through unchanged.
   */
  @Override
  public JobInfo _wait(String jobName, long timeout)
    throws OutOfMemoryException, AuthorizationException,
    NoActiveSessionException, ExitTimeoutException, InvalidArgumentException,
    InternalException, InvalidJobException, DrmCommunicationException {

    String userId = null;
    try {
      Server.logFineMessage("OpenDreamsSession: _wait (" + jobName + ", "
        + timeout + ")");

      userId = OpenBusService.getInstance().initZalvoZaAccess();
      // A null job name throws here and ends up as InternalException through the generic catch.
      if (jobName.equals("DRMAA_JOB_IDS_SESSION_ANY")) {
        return jobInfoQueue.waitForAnyJob(timeout);
      }
      else {
        return jobInfoQueue.waitFor(jobName, timeout);
      }
    }
    catch (ExitTimeoutException e) {
      Server.logSevereMessage("Erro na espara pelo término do comando pelo usuário "
        + userId, e);
      throw e;
    }
    catch (InvalidJobException e) {
      Server.logSevereMessage("Erro na espara pelo término do comando pelo usuário "
        + userId, e);
      throw e;
    }
    catch (Throwable e) {
      Server.logSevereMessage("Erro na espera pelo término do comando pelo usuário "
        + userId, e);
      // Unlike the other methods, the wrapped message here is only the exception's toString,
      // without the formatted context text.
      throw new InternalException(e.toString());
    }
    finally {
      OpenBusService.getInstance().finishZalvoZaAccess();
    }
  }

  /**
   * Answers from the job queue first, and falls back to the persisted command state when the job
   * has no recorded exit.
   */
  @Override
  public JobState jobStatus(String jobName) throws OutOfMemoryException,
    AuthorizationException, NoActiveSessionException, InvalidArgumentException,
    InternalException, InvalidJobException, DrmCommunicationException {
    Server.logFineMessage("OpenDreamsSession: jobStatus (" + jobName + ")");
    String userId = OpenBusService.getInstance().initZalvoZaAccess();
    try {
      try {
        JobInfo jobInfo = jobInfoQueue.getJobInfo(jobName);
        if (jobInfo.hasExited) {
          // A recorded exit with status 0 maps to DONE; any other exit status, including negative
          // ones, maps to FAILED.
          return (jobInfo.exitStatus) == 0 ? JobState.DONE : JobState.FAILED;
        }
      }
      catch (InvalidJobException e) {
        // Job ainda não terminou; consulta a persistência de comandos
      }
      
      // The lookup is scoped to the session project's id, so a job name from another project is
      // reported as invalid.
      CommandInfo commandInfo =
        CommandPersistenceService.getInstance().getCommandInfo(
          project.getId(), jobName);
      if (commandInfo == null) {
        throw new InvalidJobException(
          "Não foi encontrado um job com o nome especificado: " + jobName);
      }
      CommandStatus status = commandInfo.getStatus();
      if (status == CommandStatus.SCHEDULED) {
        return JobState.QUEUED_ACTIVE;
      }
      else if (status == CommandStatus.INIT ||
        status == CommandStatus.UPLOADING ||
        status == CommandStatus.EXECUTING || status == CommandStatus.DOWNLOADING) {
        return JobState.RUNNING;
      }
      else if (status == CommandStatus.FINISHED) {

        CommandFinalizationType finalizationType =
          commandInfo.getFinalizationType();

        // UNKNOWN is counted as success here, so a finished command with no recorded outcome reads
        // as DONE.
        if (finalizationType == CommandFinalizationType.UNKNOWN ||
          finalizationType == CommandFinalizationType.END ||
          finalizationType == CommandFinalizationType.SUCCESS) {
          return JobState.DONE;
        }
        else if (finalizationType == CommandFinalizationType.EXECUTION_ERROR ||
          finalizationType == CommandFinalizationType.FAILED ||
          finalizationType == CommandFinalizationType.KILLED ||
          finalizationType == CommandFinalizationType.NO_EXIT_CODE) {
          return JobState.FAILED;
        }
      }
      // Reached for any status or finalization type not listed above, for example a FINISHED
      // command with a finalization type outside both groups.
      return JobState.UNDETERMINED;
    }
    catch (InvalidJobException e) {
      // Rethrown before the generic catch so that the job-not-found case keeps its DRMAA type
      // instead of becoming InternalException.
      throw e;
    }
    catch (Throwable e) {
      Server.logSevereMessage("Erro na recuperação do estado do job "
        + jobName + " pelo usuário " + userId, e);
      throw new InternalException(e.toString());
    }
    finally {
      OpenBusService.getInstance().finishZalvoZaAccess();
    }
  }

  @Override
  public String contact() {
    return drmsContact;
  }

  @Override
  public Version version() {
    return drmsVersion;
  }

  @Override
  public String drmaaImplementation() {
    return drmaaImplementation;
  }

  @Override
  public String drmsInfo() {
    return drmsInfo;
  }

  /**
   * Atribui o projeto utilizado pelo usuário
   * @param project
   */
  public void setProject(CommonClientProject project) {
    this.project = project;
  }

  /**
   * Atribui o identificador no serviço de logins
   * @param userId
   */
  public void setUser(String userId) {
    this.userId = userId;
  }

  /**
   * @return retorna o projeto do usuário
   */
  public CommonClientProject getProject() {
    return project;
  }

  /**
   * Verifica se o job template pertence a esta sessão.
   * @param jt job template
   * @return true se o job template é válido
   */
  private boolean isValidJobTemplate(JobTemplate jt) {
    // Membership is decided by the set's contains, so it holds only for templates added by
    // createJobTemplate and not yet deleted or cleared by exit.
    return validJobTemplates.contains(jt);
  }

  /**
   * Submete o algoritmo descrito pelo job template.
   * @param userId usuário que submete o comando
   * @param jt job template
   * @return identificador do comando submetido
   * @throws AlgorithmTemplateException
   */
  private String execAlgorithm(String userId, OpenDreamsJobTemplate jt)
    throws AlgorithmTemplateException {

    // AlgorithmTemplate checks the template against the project and user and builds the
    // configurator; its failures surface as AlgorithmTemplateException.
    AlgorithmTemplate validator =
      new AlgorithmTemplate(this.project, userId, jt);
    AlgorithmConfigurator configurator = validator.getAlgorithmConfigurator();
    // A MULTIPLE configurator is switched to SIMPLE before submission, so the job is submitted in
    // simple execution mode.
    if (configurator.getExecutionType().equals(ExecutionType.MULTIPLE)) {
      configurator.setExecutionType(ExecutionType.SIMPLE);
    }

    CommandSubmission submission =
      new CommandSubmission(configurator, project.getId());
    submission.setDescription(jt.jobDescription);
    // jobPriority is used as an index into Priority.values(), for example 0 selects the first
    // constant; an index outside the array throws and runJob reports it as InternalException.
    submission.setPriority(Priority.values()[jt.jobPriority]);
    submission.setEmailList(jt.email);
    // blockEmail inverts into the end-of-job mail flag, so false means mail is sent when the
    // command ends.
    submission.setMailAtEnd(!jt.blockEmail);

    Set<CommandInfo> commandInfos = null;
    try {
      commandInfos = SchedulerService.getInstance().submitCommand(submission);
    }
    catch (RemoteException e) {
      // The remote failure is rethrown as a runtime ServiceFailureException, which runJob turns
      // into InternalException.
      throw new ServiceFailureException(e.getMessage(), e);
    }
    // The id of the first element of the returned set becomes the job name; an empty set throws
    // here.
    String cmdId = commandInfos.toArray(new CommandInfo[] {})[0].getId();
    // The job is registered in the queue before the context is stored, so waits on this id find it
    // even if completion is handled right after.
    jobInfoQueue.jobSubmited(cmdId);
    // contexts is a Hashtable, so this put and the listener's remove are each synchronized on the
    // map.
    contexts.put(cmdId, jt);
    return cmdId;
  }

  /**
   * Registra um listener para tratar a notificação do fim de um comando
   */
  private void registerListener() {
    MessageService messageService = MessageService.getInstance();

    // The returned id is kept so exit can remove this listener; the filter lets only messages
    // whose body is a CommandNotification reach the callback.
    this.consumerId =
      messageService.setServerMessageListener(new IMessageListener() {
        public void onMessagesReceived(Message... messages) throws Exception {
          for (Message message : messages) {
            CommandNotification notification =
              (CommandNotification) message.getBody();
            String cmdId = (String) notification.getCommandId();

            // remove both looks up and consumes the entry, so each command's completion is handled
            // at most once and notifications for commands not submitted by this session are
            // ignored.
            OpenDreamsJobTemplate jt = contexts.remove(cmdId);

            if (jt != null) {
              try {
                // The stored session user is installed for the duration of the handling so that
                // services called from commandFinished act as that user, and it is reset to null
                // in finally even on failure.
                Service.setUserId(userId);
                commandFinished(notification, jt, userId);
              }
              catch (Exception e) {
                Server.logSevereMessage("Erro ao finalizar o comando "
                  + jt.jobName, e);
              }
              finally {
                Service.setUserId(null);
              }
            }
          }
        }
      }, new BodyTypeFilter(CommandNotification.class));

  }

  /**
   * Trata a notificação da finalização de um comando
   * @param notification Notificação do comando
   * @param template Contexto de execução
   * @param userId Dono do comando
   */
  private void commandFinished(CommandNotification notification,
    OpenDreamsJobTemplate template, String userId) {
    // Output copying is best effort: every failure is logged inside this try so that the exit is
    // always recorded afterwards.
    try {
      // An output file is only produced when the template names a non-empty output path.
      if ((template.outputPath != null) && (!template.outputPath.isEmpty())) {
        String jobId = notification.getCommandId().toString();

        CommandInfo info =
          CommandPersistenceService.getInstance().getCommandInfo(
            this.project.getId(), jobId);
        try {
          // The standard output files are read from the configurator of the persisted command, not
          // from the template.
          Set<FileParameterValue> files =
            info.getConfigurator().getStandardOutputFiles();

          createOutputFile(userId, files, template.outputPath);
        }
        catch (RemoteException e) {
          Server.logSevereMessage(
            "Erro na recuperação do configurador do comando.", e);
        }
      }

    }
    catch (Throwable e) {
      Server.logSevereMessage("Erro na recuperação do log de saída do comando.", e);
    }

    // Recording the exit is what releases callers blocked in _wait and lets jobStatus answer from
    // the queue, so it runs whether or not the output copy succeeded.
    jobInfoQueue.jobExit(notification);

  }

  /**
   * Replaces the file at outputFile with the concatenated text of the given standard output files
   * and returns false only when writing the target fails; per-file read errors are logged and
   * skipped.
   */
  private boolean createOutputFile(String userId,
    Set<FileParameterValue> stdOutputFiles, String outputFile) {

    ProjectService projectService = ProjectService.getInstance();

    // The same outputFile is split three ways: the full path for existence, removal and the output
    // stream, the parent directory and the bare name for creation and lookup.
    String[] outputFilePath = FileUtils.splitPath(outputFile);

    // Any existing file is deleted first so the new one starts empty rather than being appended
    // to.
    if (projectService.existsFile(project.getId(), outputFilePath)) {
      projectService.removeFile(project.getId(), outputFilePath);
    }
    
    String[] outputDirPath = FileUtils.splitPath(FileUtils.getFilePath(outputFile));
    String newFileName = FileUtils.getFileName(outputFile);
    
    // The file is created with type "TEXT"; errors from creation propagate to commandFinished,
    // which logs them.
    projectService.createFile(project.getId(), outputDirPath, newFileName, "TEXT");
    
    // The looked-up project file is used only to print its path in error messages.
    ClientProjectFile cpf = projectService.getChild(project.getId(), outputDirPath, newFileName);

    OutputStream fileTo = null;
    try {
      fileTo = projectService.getOutputStream(project.getId(), outputFilePath);
      PrintWriter printWriter =
        new PrintWriter(new OutputStreamWriter(fileTo));

      for (FileParameterValue stdOutputFile : stdOutputFiles) {
        String stdOutputFilePath[] = stdOutputFile.getPathAsArray();
        InputStream fileFrom = null;
        try {

          // With two or more sources each block is preceded by a header line with the source path;
          // with a single source the content is copied without a header.
          if(stdOutputFiles.size() > 1){
            printWriter.printf("\n---- %s ----\n", stdOutputFile.getPath());
          }
          
          // The header is written before this check, so a missing source still leaves its header
          // in the output with nothing under it.
          if (!projectService.existsFile(project.getId(), stdOutputFilePath)) {
            continue;
          }
          fileFrom = projectService.getInputStream(project.getId(), stdOutputFilePath);
          BufferedReader bufferedReader =
            new BufferedReader(new InputStreamReader(fileFrom));
          String line = bufferedReader.readLine();
          while (line != null) {
            printWriter.println(line);
            line = bufferedReader.readLine();
          }
          // Flushing after each source pushes its text to the stream before the next source is
          // opened.
          printWriter.flush();
        }
        catch (IOException e) {
          Server.logSevereMessage("Erro na gravação do arquivo "
            + stdOutputFile.getPath() + " em " + cpf.getStringPath(), e);
        }
        catch (Exception e) {
          Server.logSevereMessage("Erro na recuperação do inputstream do arquivo "
            + stdOutputFile.getPath(), e);
        }
        finally {
          try {
            if (fileFrom != null) {
              fileFrom.close();
            }
          }
          catch (IOException e) {
            Server.logSevereMessage("Erro no fechamento do inputStream do arquivo "
              + stdOutputFile.getPath(), e);
          }
        }
      }
      // This final flush also covers headers written for trailing sources that were skipped as
      // missing.
      printWriter.flush();
    }
    catch (Exception e) {
      Server.logSevereMessage("Erro na recuperação do outputsream do arquivo de saída "
        + cpf.getStringPath(), e);
      // Only failures outside the per-file loop reach here, such as failing to open the output
      // stream.
      return false;
    }
    finally {
      try {
        if (fileTo != null) {
          // Closing the underlying stream directly, without closing the PrintWriter, relies on the
          // flushes above to have written all buffered text.
          fileTo.close();
        }
      }
      catch (IOException e) {
        Server.logSevereMessage("Erro no fechamento do outputsream do arquivo de saída "
          + cpf.getStringPath(), e);
      }
    }
    return true;
  }

}
