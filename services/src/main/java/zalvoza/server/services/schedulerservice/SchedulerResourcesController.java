package zalvoza.server.services.schedulerservice;

import zalvoza.logic.CommandInfo;
import zalvoza.logic.CommandNotification;
import zalvoza.logic.SGASet;
import zalvoza.logic.algorithms.AlgorithmConfigurator;
import zalvoza.server.Server;
import zalvoza.server.services.messageservice.MessageService;
import zalvoza.server.services.sgaservice.SGAService;
import zalvoza.util.messages.IMessageListener;
import zalvoza.util.messages.Message;
import zalvoza.util.messages.filters.BodyTypeFilter;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Classe que se encarrega de gerenciar os recurso dos comandos pelo servidor.
 * Mantém em memória uma lista de todos os comandos em execução, seus recursos de CPU
 * e memória e quais sgas estão executando estes comandos.
 *
 */
public class SchedulerResourcesController {

  private SchedulerService service;
  private final SGAService sgaService;
  private boolean control;
  private String backupFilePath;
  private ConcurrentHashMap<String, CommandResources> commands;
  private ConcurrentHashMap<String, SGAResources> sgas;

  /**
   * Listener registration comes before loading the backup, and the backup is loaded while the SGA
   * map is still empty, so restored commands never add to any SGA totals here.
   */
  SchedulerResourcesController(boolean control, String backupFilePath) {
    this.control = control;
    this.backupFilePath = backupFilePath;
    this.service = SchedulerService.getInstance();
    sgaService = SGAService.getInstance();
    this.commands = new ConcurrentHashMap<String, CommandResources>();
    this.sgas = new ConcurrentHashMap<String, SGAResources>();
    registerListener();
    loadUsedResources();
  }

  /**
   * Adiciona um listener para receber notificações de término de execução dos comandos.
   */
  private void registerListener() {
    MessageService messageService = MessageService.getInstance();
    IMessageListener listener = new IMessageListener() {

      public void onMessagesReceived(Message... messages) throws Exception {
        for (Message msg : messages) {
          // The filter given to setServerMessageListener only lets through bodies of type
          // CommandNotification, so this cast matches what is delivered.
          CommandNotification commandNotification =
              (CommandNotification) msg.getBody();

          String cmdId = (String) commandNotification.getCommandId();
          removeCommandResources(cmdId);
        }
      }
    };
    messageService.setServerMessageListener(listener,
        new BodyTypeFilter(CommandNotification.class));
  }

  /**
   * Carrega o estado anterior da lista utilizada nas verificações em memória, em 
   * caso de reinicialização do servidor.
   */
  @SuppressWarnings("unchecked")
  private synchronized void loadUsedResources() {
    if (!control) {
      return;
    }
    File backupFile = new File(backupFilePath);
    if (!backupFile.exists()) {
      Server
          .logWarningMessage("Arquivo de backup não encontrado. Recursos de comandos em execução não recuperados na inicialização do servidor.");
      return;
    }

    ObjectInputStream input = null;
    try {
      input = new ObjectInputStream(new FileInputStream(backupFilePath));
      Object obj = null;
      // The file has no end marker: reading stops when EOFException ends the stream, and that
      // exception is caught and ignored on purpose. Any other failure, such as a bad cast or a
      // missing map entry, stops loading and keeps only the pairs read so far.
      while ((obj = input.readObject()) != null) {
        String cmdId = (String) obj;
        // Each record is a pair: the command id, then the map from CommandResources.getContent().
        // This must stay in step with saveUsedResources.
        Map<String, Object> resourcesContents = (Map<String, Object>) input.readObject();
        addCommandResources(cmdId, resourcesContents);
      }
    }
    catch (EOFException e) {
    }
    catch (Exception e) {
      Server.logSevereMessage("Erro ao carregar os recursos de comandos.", e);
    }
    finally {
      if (input != null) {
        try {
          input.close();
        }
        catch (IOException ioe) {
          Server.logSevereMessage("Erro ao fechar stream de leitura dos recursos de comandos.", ioe);
        }
      }
    }
  }

  /**
   * Salva os dados em memória em arquivo no disco.
   */
  private synchronized void saveUsedResources() {
    ObjectOutput output = null;
    try {
      // The whole file is rewritten from the in-memory map on every call, so the disk copy holds
      // exactly the current commands as one id/map pair each.
      output = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(backupFilePath)));
      for (String cmdId : this.commands.keySet()) {
        output.writeObject(cmdId);
        CommandResources resources = this.commands.get(cmdId);
        output.writeObject(resources.getContent());
      }
    }
    catch (IOException ioe) {
      Server.logSevereMessage("Erro ao gravar os recursos de comandos.", ioe);
    }
    finally {
      try {
        if (output != null) {
          output.close();
        }
      }
      catch (IOException ioe) {
        Server.logSevereMessage("Erro ao fechar stream de gravação dos recursos de comandos.", ioe);
      }
    }
  }

  /**
   * Efetua a reserva do recurso correspondende ao comando passado na lista em memória e 
   * no disco, para futuras verificações.
   *
   * @param cmdInfo Comando a ser reservado
   */
  void makeReservation(CommandInfo cmdInfo) {
    if (!control) {
      return;
    }
    try {
      AlgorithmConfigurator algConfigurator = cmdInfo.getConfigurator();
      float cpuAmountUsed = algConfigurator.getCpuAmount();
      float memoryAmountUsed = algConfigurator.getMemoryAmount();

      // If getConfigurator throws RemoteException, no reservation is recorded and the command is
      // not counted against its SGA.
      this.addCommandResources(cmdInfo.getId(), cmdInfo.getSGAName(), cpuAmountUsed,
          memoryAmountUsed);
    }
    catch (RemoteException re) {
      Server.logSevereMessage(String.format("Erro ao adicionar o comando %s à lista de recursos do sga %s.", 
          cmdInfo.getId(), cmdInfo.getSGAName()), re);
    }
  }

  /**
   * Adiciona um conjunto de informações relativas a um comando à lista em memória.
   *
   * @param cmdId Id do comando a ser adicionado.
   * @param resourcesContents Informações relativas ao comando.
   */
  private void addCommandResources(String cmdId, Map<String, Object> resourcesContents) {
    CommandResources resources = new CommandResources(resourcesContents);
    this.addCommandResources(cmdId, resources);
  }

  /**
   * Adiciona um conjunto de informações relativas a um comando à lista do disco.
   *
   * @param cmdId Id do comando a ser adicionado.
   * @param sgaName Nome do sga responsável pela execução do comando.
   * @param cpuAmountUsed Quantidade de CPU usada pelo comando.
   * @param memoryAmountUsed Quantidade de memória usada pelo comando.
   */
  private void addCommandResources(String cmdId, String sgaName, float cpuAmountUsed,
      float memoryAmountUsed) {
    CommandResources resources = new CommandResources(cpuAmountUsed, memoryAmountUsed, sgaName);
    this.addCommandResources(cmdId, resources);
    this.saveUsedResources();
  }

  /**
   * Adiciona um novo recurso à lista de recursos em uso.
   *
   * @param cmdId Id do comando a ser adicionado.
   * @param resources Informações relativas ao comando.
   */
  private void addCommandResources(String cmdId, CommandResources resources) {
    String sgaName = resources.getSGAName();
    Server.logFineMessage("Adicionando recursos " + cmdId + " ao sga " + sgaName);
    // SGA totals are updated only if the SGA is already tracked. Otherwise they are rebuilt from
    // this map the first time the SGA is checked.
    this.commands.put(cmdId, resources);
    SGAResources sgaResources = this.sgas.get(sgaName);
    if (sgaResources != null) {
      sgaResources.addCpuAmount(resources.getCpuAmount());
      sgaResources.addMemoryAmount(resources.getMemoryAmount());
    }
  }

  /**
   * Remove o recurso ao terminar a execução do comando, ou por qualquer outro motivo, de
   * ambas as listas.
   *
   * @param cmdId ID do comando a ser removido.
   */
  private void removeCommandResources(String cmdId) {
    Server.logFineMessage("Removendo recursos " + cmdId);
    // Notifications for commands never reserved, for example with control off, end here and leave
    // the file untouched.
    if (!this.commands.containsKey(cmdId)) {
      return;
    }
    CommandResources resources = this.commands.remove(cmdId);
    // A null result means another thread removed the same id after the containsKey test.
    if (resources == null) {
      Server.logSevereMessage(String.format("Erro ao remover o comando %s da lista de recursos.", cmdId));
      return;
    }
    // The file is written before the SGA totals are reduced, so the disk copy no longer lists the
    // command even if the totals are not updated.
    this.saveUsedResources();

    SGAResources sgaResources = this.sgas.get(resources.getSGAName());
    if (sgaResources != null) {
      sgaResources.subCpuAmount(resources.getCpuAmount());
      sgaResources.subMemoryAmount(resources.getMemoryAmount());
    }
  }

  /**
   * Efetua as verificações dos recursos para verificar a possibilidade de executar ou não
   * um comando utilizando a lista de recursos utilizados em memória.
   *
   * @param sga SGA selecionado para a execução do comando a caixa de seleção do
   *        ZalvoZa é um SGASet, onde podem aver vários recursos em um mesmo host porém,
   *        cada recurso é um SGA diferente.
   * @param cpuAmount Cpu estimada para o comando.
   * @param memoryAmount Memoria estimada para o comando.
   *
   * @return true se é possível executar o comando, false caso contrário.
   */
  boolean checkControllerResources(SGASet sga, float cpuAmount, float memoryAmount) {
    if (!control) {
      return true;
    }
    // The check is skipped only when both estimates are zero or negative. If one of them is
    // positive, both are compared.
    if (cpuAmount <= 0 && memoryAmount <= 0) {
      return true;
    }
    Server.logFineMessage("Verificando recursos:");
    
   
    

    String sgaName = sga.getName();

    // busca os recursos do sga
    SGAResources sgaResources = this.sgas.get(sgaName);
    // On the first check for an SGA, its totals are built from the recorded commands before the
    // command is compared against capacity.
    if (sgaResources == null) {
      sgaResources = new SGAResources();
      this.sgas.put(sgaName, sgaResources);
      for (String cmdId : this.commands.keySet()) {
        CommandResources resources = this.commands.get(cmdId);
        if (sgaName.equals(resources.getSGAName())) {
          // Recorded commands are counted only if the SGA service still reports them. Stale
          // entries stay in the map but do not add to the totals.
          CommandInfo command = this.sgaService.getSGACommand(sgaName, cmdId);
          if (command != null) {
            sgaResources.addCpuAmount(resources.getCpuAmount());
            sgaResources.addMemoryAmount(resources.getMemoryAmount());
          }
        }
      }
    }

    // For example, 8 processors with 5.5 CPUs reserved leaves 2.5 free, so a request for 3 is
    // refused. Memory is compared the same way, in the units returned by getRAMMemoryInfoMb.
    float freeCPU = sga.getNumProcessors() - sgaResources.getCpuTotalAmount();
    float freeMem = sga.getRAMMemoryInfoMb() - sgaResources.getMemoryTotalAmount();

    Server.logFineMessage("=======================\nController");
    Server.logFineMessage("=======================");
    Server.logFineMessage("cpuAmount =" + cpuAmount);
    Server.logFineMessage("freeCPU =" + freeCPU);
    Server.logFineMessage("memoryAmount =" + memoryAmount);
    Server.logFineMessage("freeMem =" + freeMem);

    // Both limits must hold. Equality is accepted, so a request can use exactly the remaining
    // capacity.
    if (cpuAmount <= freeCPU && memoryAmount <= freeMem) {
      return true;
    }
    return false;
  }

    /**
     * Reservation of one command: its CPU and memory estimates and the SGA running it. The map
     * form is what is written to the backup file.
     */
    class CommandResources {

      private static final String CPU_AMOUNT = "CPU_AMOUNT";
      private static final String MEMORY_AMOUNT = "MEMORY_AMOUNT";
      private static final String SGA_NAME = "SGA_NAME";

      private float cpuAmount;
      private float memoryAmount;
      private String sgaName;

      CommandResources(float cpuAmount, float memoryAmount, String sgaName) {
        this.cpuAmount = cpuAmount;
        this.memoryAmount = memoryAmount;
        this.sgaName = sgaName;
      }

      CommandResources(Map<String, Object> map) {
        // The values are unboxed from Float, so a missing or differently typed entry throws here
        // and stops the load.
        this.cpuAmount = (Float) map.get(CPU_AMOUNT);
        this.memoryAmount = (Float) map.get(MEMORY_AMOUNT);
        this.sgaName = (String) map.get(SGA_NAME);
      }

      float getCpuAmount() {
        return cpuAmount;
      }

      float getMemoryAmount() {
        return memoryAmount;
      }

      String getSGAName() {
        return sgaName;
      }

      /**
       * Devolve um mapa com as informações do recurso.
       *
       * @return mapa das informações do recurso
       */
      Map<String, Object> getContent() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The floats are boxed as Float, which the map constructor casts back.
        map.put(CPU_AMOUNT, cpuAmount);
        map.put(MEMORY_AMOUNT, memoryAmount);
        map.put(SGA_NAME, sgaName);
        return map;
      }
    }

  /**
   * Classe que representa os recursos utilizados por um sga.
   */
  class SGAResources {

    private float cpuTotalAmount;
    private float memoryTotalAmount;

    SGAResources() {
      this.cpuTotalAmount = 0;
      this.memoryTotalAmount = 0;
    }

    /**
     * Retorna a quantidade de CPU utilizada.
     *
     * @return Quantidade de CPU.
     */
    float getCpuTotalAmount() {
      return this.cpuTotalAmount;
    }

    /**
     * Atualiza a quantidade de CPU utilizada.
     *
     * @param cpuAmount Quantidade de CPU.
     */
    synchronized void addCpuAmount(float cpuAmount) {
      this.cpuTotalAmount += cpuAmount;
      Server.logFineMessage("ADD cpuTotalAmount =" + this.cpuTotalAmount);
    }

    /**
     * Atualiza a quantidade de CPU utilizada.
     *
     * @param cpuAmount Quantidade de CPU.
     */
    synchronized void subCpuAmount(float cpuAmount) {
      this.cpuTotalAmount -= cpuAmount;
      Server.logFineMessage("SUB cpuTotalAmount =" + this.cpuTotalAmount);
    }

    /**
     * Devolve a quantidade de memória que está sendo utilizada.
     *
     * @return Quantidade de memória.
     */
    float getMemoryTotalAmount() {
      return this.memoryTotalAmount;
    }

    /**
     * Atualiza a quantidade de memória utilizada.
     *
     * @param memoryAmount Quantidade de memória.
     */
    synchronized void addMemoryAmount(float memoryAmount) {
      this.memoryTotalAmount += memoryAmount;
      Server.logFineMessage("ADD memoryTotalAmount =" + this.memoryTotalAmount);
    }

    /**
     * Atualiza a quantidade de memória utilizada.
     *
     * @param memoryAmount Quantidade de memória.
     */
    synchronized void subMemoryAmount(float memoryAmount) {
      this.memoryTotalAmount -= memoryAmount;
      Server.logFineMessage("SUB memoryTotalAmount =" + this.memoryTotalAmount);
    }
  }
}
