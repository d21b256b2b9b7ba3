package zalvoza.server.services.schedulerservice;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.CommandInfo;
import zalvoza.logic.CommandNotification;
import zalvoza.logic.CommandSubmission;
import zalvoza.logic.SGASet;
import zalvoza.logic.algorithms.AlgorithmConfigurator;
import zalvoza.logic.algorithms.FileParameterValue;
import zalvoza.server.Server;
import zalvoza.server.ServerException;
import zalvoza.server.Service;
import zalvoza.server.services.commandpersistenceservice.CommandPersistenceService;
import zalvoza.server.services.messageservice.MessageService;
import zalvoza.server.services.projectservice.ProjectService;
import zalvoza.server.services.sgaservice.SGAService;
import zalvoza.util.messages.IMessageListener;
import zalvoza.util.messages.Message;
import zalvoza.util.messages.filters.BodyTypeFilter;

import java.io.File;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Serviço que recebe os comandos submetidos e os distribui aos SGAs. Um comando só vai a um SGA
 * que tem recursos para ele (ver {@link SchedulerResourcesController}); os que não cabem em nenhum
 * esperam e são tentados de novo quando um comando termina e a cada <code>retry.interval</code>
 * segundos.
 */
public class SchedulerService extends Service {

  private static SchedulerService instance;

  /**
   * Controle dos recursos reservados nos SGAs.
   */
  private SchedulerResourcesController resourcesController;

  /**
   * Comandos à espera de um SGA, na ordem de submissão.
   */
  private final List<CommandInfo> waitingCommands = new ArrayList<CommandInfo>();

  /**
   * Thread única da distribuição dos comandos.
   */
  private ScheduledExecutorService dispatcher;

  /**
   * Registro do ouvinte de término de comandos.
   */
  private Serializable listenerId;

  /**
   * Cria o serviço.
   */
  public SchedulerService() {
    super("SchedulerService");
    instance = this;
  }

  /**
   * @return a instância do serviço
   */
  public static SchedulerService getInstance() {
    return instance;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void initService() throws ServerException {
    boolean control = getBooleanProperty("resources.control");
    String backupFile = getStringProperty("resources.backup.file");
    new File(backupFile).getAbsoluteFile().getParentFile().mkdirs();
    this.resourcesController = new SchedulerResourcesController(control, backupFile);
    this.dispatcher = Executors.newSingleThreadScheduledExecutor(r -> {
      Thread thread = new Thread(r, "SchedulerService");
      thread.setDaemon(true);
      return thread;
    });
    // Registrado depois do controlador de recursos: as reservas de um comando que termina já
    // foram liberadas quando a nova distribuição é pedida.
    this.listenerId = MessageService.getInstance().setServerMessageListener(new IMessageListener() {
      public void onMessagesReceived(Message... messages) {
        requestDispatch();
      }
    }, new BodyTypeFilter(CommandNotification.class));
    int interval = getIntProperty("retry.interval");
    this.dispatcher.scheduleWithFixedDelay(this::dispatch, interval, interval, TimeUnit.SECONDS);
    Server.logInfoMessage("Escalonador iniciado (controle de recursos: " + control + ").");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void shutdownService() {
    MessageService.getInstance().clearServerMessageListener(this.listenerId);
    this.dispatcher.shutdownNow();
    try {
      this.dispatcher.awaitTermination(10, TimeUnit.SECONDS);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Submete um comando do usuário corrente. O comando é gravado e fica à espera de um SGA; se o
   * configurador não tem arquivo de saída padrão, recebe <code>.cmds/&lt;id&gt;.out</code>.
   *
   * @param submission pedido de execução
   * @return o comando criado
   * @throws RemoteException falha ao obter o configurador
   */
  public Set<CommandInfo> submitCommand(CommandSubmission submission) throws RemoteException {
    if (ProjectService.getInstance().openProject(submission.getProjectId()) == null) {
      throw new ServiceFailureException("Projeto não encontrado: " + submission.getProjectId());
    }
    String cmdId = UUID.randomUUID().toString();
    AlgorithmConfigurator configurator = submission.getConfigurator();
    if (configurator.getStandardOutputFiles().isEmpty()) {
      configurator.addStandardOutputFile(new FileParameterValue(".cmds/" + cmdId + ".out"));
    }
    CommandInfo command = new CommandInfo(cmdId, submission.getProjectId(), Service.getUserId(),
        configurator, submission.getPriority(), submission.getDescription());
    CommandPersistenceService.getInstance().saveCommandInfo(command);
    synchronized (this.waitingCommands) {
      this.waitingCommands.add(command);
    }
    Server.logInfoMessage("Comando " + cmdId + " submetido por " + command.getUserId());
    requestDispatch();
    return Collections.singleton(command);
  }

  /**
   * Pede uma distribuição dos comandos em espera.
   */
  private void requestDispatch() {
    if (!this.dispatcher.isShutdown()) {
      this.dispatcher.execute(this::dispatch);
    }
  }

  /**
   * Tenta iniciar cada comando em espera, os de maior prioridade primeiro.
   */
  private void dispatch() {
    List<CommandInfo> commands;
    synchronized (this.waitingCommands) {
      commands = new ArrayList<CommandInfo>(this.waitingCommands);
    }
    commands.sort(Comparator.comparing(CommandInfo::getPriority).reversed());
    for (CommandInfo command : commands) {
      try {
        if (start(command)) {
          synchronized (this.waitingCommands) {
            this.waitingCommands.remove(command);
          }
        }
      }
      catch (Exception e) {
        Server.logSevereMessage("Erro ao distribuir o comando " + command.getId(), e);
      }
    }
  }

  /**
   * Inicia um comando no primeiro SGA que tem recursos para ele, e reserva esses recursos.
   *
   * @param command comando
   * @return true se o comando foi iniciado
   * @throws RemoteException falha ao obter o configurador
   */
  private boolean start(CommandInfo command) throws RemoteException {
    AlgorithmConfigurator configurator = command.getConfigurator();
    SGAService sgaService = SGAService.getInstance();
    for (SGASet sga : sgaService.getSGASets()) {
      if (!this.resourcesController.checkControllerResources(sga, configurator.getCpuAmount(),
          configurator.getMemoryAmount())) {
        continue;
      }
      // O término do comando espera este bloco: a reserva é feita antes de ser liberada.
      synchronized (command) {
        if (sgaService.executeCommand(sga.getName(), command)) {
          this.resourcesController.makeReservation(command);
          return true;
        }
      }
    }
    return false;
  }
}
