package zalvoza.server.services.sgaservice;

import zalvoza.logic.CommandFinalizationInfo;
import zalvoza.logic.CommandFinalizationType;
import zalvoza.logic.CommandInfo;
import zalvoza.logic.CommandNotification;
import zalvoza.logic.CommandStatus;
import zalvoza.logic.CommandSuccessNotification;
import zalvoza.logic.SGASet;
import zalvoza.logic.algorithms.FileParameterValue;
import zalvoza.server.Server;
import zalvoza.server.ServerException;
import zalvoza.server.Service;
import zalvoza.server.services.commandpersistenceservice.CommandPersistenceService;
import zalvoza.server.services.messageservice.MessageService;
import zalvoza.server.services.projectservice.ProjectService;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.omg.CORBA.IntHolder;
import org.omg.PortableServer.POA;

import prinonor.COMMAND_EXECUTION_OUTPUT_PATH;
import prinonor.COMMAND_EXECUTION_PATH;
import prinonor.COMMAND_STRING;
import prinonor.CompletedCommandInfo;
import prinonor.InvalidCommandException;
import prinonor.InvalidParameterException;
import prinonor.InvalidSGAException;
import prinonor.Pair;
import prinonor.RetrievedInfo;
import prinonor.SGAAlreadyRegisteredException;
import prinonor.SGACommand;
import prinonor.SGADaemon;
import prinonor.SGAManagerOperations;
import prinonor.SGAManagerPOATie;
import prinonor.SGANotRegisteredException;
import prinonor.SGAProperties;
import prinonor.SGA_NODE_MEMORY_RAM_INFO_MB;
import prinonor.SGA_NODE_NUM_PROCESSORS;

/**
 * Serviço que faz do servidor o <code>SGAManager</code> dos daemons de execução (SGAs): registra
 * os SGAs, executa neles os comandos e trata o término dos comandos. O IOR do gerente é gravado no
 * arquivo da propriedade <code>ior.file</code>, onde os SGAs o leem.
 */
public class SGAService extends Service implements SGAManagerOperations {

    private static SGAService instance;

    /**
     * SGAs registrados, por nome.
     */
    private final Map<String, SGAEntry> sgas = new ConcurrentSkipListMap<String, SGAEntry>();

    /**
     * Comandos em execução nos SGAs, por identificador.
     */
    private final Map<String, CommandInfo> commands = new ConcurrentHashMap<String, CommandInfo>();

    /**
     * Identificador do gerente no POA raiz.
     */
    private byte[] managerId;

    /**
     * Intervalo (s) em que os SGAs devem atualizar as suas informações.
     */
    private int updateInterval;

    /**
     * Cria o serviço.
     */
    public SGAService() {
        super("SGAService");
        instance = this;
    }

    /**
     * @return a instância do serviço
     */
    public static SGAService getInstance() {
        return instance;
    }

    /**
     * Ativa o gerente no POA raiz e grava o seu IOR no arquivo.
     *
     * @throws ServerException em caso de falha
     */
    @Override
    public void initService() throws ServerException {
        this.updateInterval = getIntProperty("update.interval");
        File iorFile = new File(getStringProperty("ior.file"));
        try {
            POA poa = Server.getInstance().getRootPOA();
            this.managerId = poa.activate_object(new SGAManagerPOATie(this, poa));
            String ior = Server.getInstance().getORB().object_to_string(poa.id_to_reference(this.managerId));
            File parent = iorFile.getAbsoluteFile().getParentFile();
            Files.createDirectories(parent.toPath());
            Files.write(iorFile.toPath(), ior.getBytes(StandardCharsets.US_ASCII));
        }
        catch (IOException e) {
            throw new ServerException("Erro ao gravar o IOR do gerente de SGAs em " + iorFile, e);
        }
        catch (Exception e) {
            throw new ServerException("Erro ao ativar o gerente de SGAs.", e);
        }
        Server.logInfoMessage("Gerente de SGAs ativo; IOR em " + iorFile.getAbsolutePath());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void shutdownService() {
        try {
            Server.getInstance().getRootPOA().deactivate_object(this.managerId);
        }
        catch (Exception e) {
            Server.logSevereMessage("Erro ao desativar o gerente de SGAs.", e);
        }
        this.sgas.clear();
        this.commands.clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerSGA(SGADaemon sga, String sgaName, SGAProperties infos,
            IntHolder updateInterval) throws InvalidParameterException, SGAAlreadyRegisteredException {
        SGASet set = new SGASet(sgaName, 0, 0);
        setResources(set, infos);
        if (this.sgas.putIfAbsent(sgaName, new SGAEntry(sga, set)) != null) {
            throw new SGAAlreadyRegisteredException("SGA já registrado: " + sgaName);
        }
        updateInterval.value = this.updateInterval;
        Server.logInfoMessage(String.format("SGA %s registrado (%d processadores, %d MB).", sgaName,
            set.getNumProcessors(), set.getRAMMemoryInfoMb()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unregisterSGA(SGADaemon sga, String sgaName) throws SGANotRegisteredException {
        if (this.sgas.remove(sgaName) == null) {
            throw new SGANotRegisteredException("SGA não registrado: " + sgaName);
        }
        Server.logInfoMessage("SGA " + sgaName + " saiu.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isRegistered(SGADaemon sga, String sganame) {
        return this.sgas.containsKey(sganame);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean updateSGAInfo(SGADaemon sga, String sgaName, SGAProperties infos)
            throws InvalidParameterException, SGANotRegisteredException {
        SGAEntry entry = this.sgas.get(sgaName);
        if (entry == null) {
            throw new SGANotRegisteredException("SGA não registrado: " + sgaName);
        }
        setResources(entry.set, infos);
        return true;
    }

    /**
     * Um SGA que se registra de novo (por exemplo, após a reinicialização do servidor) informa os
     * comandos que ainda executa. Os que estão gravados e não terminaram passam a ser os comandos
     * em execução nesse SGA.
     *
     * @return true se todos os comandos informados são conhecidos e não terminaram
     */
    @Override
    public boolean commandRetrieved(String sganame, RetrievedInfo[] cmds) throws InvalidSGAException {
        checkRegistered(sganame);
        boolean allKnown = true;
        for (RetrievedInfo retrieved : cmds) {
            CommandInfo command = findCommand(retrieved.cmdId);
            if (command == null || command.getStatus() == CommandStatus.FINISHED) {
                Server.logWarningMessage(String.format(
                    "Comando %s recuperado pelo SGA %s não está em execução.", retrieved.cmdId, sganame));
                allKnown = false;
                continue;
            }
            synchronized (command) {
                command.setSGAName(sganame);
                command.setStatus(CommandStatus.EXECUTING);
                this.commands.put(command.getId(), command);
                CommandPersistenceService.getInstance().saveCommandInfo(command);
            }
            Server.logInfoMessage("Comando " + command.getId() + " recuperado do SGA " + sganame);
        }
        return allKnown;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean commandLost(String sgaName, String cmdid)
            throws InvalidSGAException, InvalidCommandException {
        finish(sgaName, cmdid, CommandFinalizationType.LOST);
        MessageService.getInstance().sendToServer(new CommandNotification(cmdid,
            new CommandFinalizationInfo(CommandFinalizationType.LOST, null, null)));
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean commandCompleted(String sgaName, SGACommand cmd, String cmdid,
            CompletedCommandInfo info) throws InvalidSGAException, InvalidCommandException {
        finish(sgaName, cmdid, CommandFinalizationType.SUCCESS);
        MessageService.getInstance().sendToServer(new CommandSuccessNotification(cmdid,
            new CommandFinalizationInfo(CommandFinalizationType.SUCCESS, null, 0),
            info.elapsedTimeSec, info.userTimeSec, info.cpuTimeSec));
        return true;
    }

    /**
     * Obtém um comando em execução num SGA.
     *
     * @param sgaName nome do SGA
     * @param cmdId identificador do comando
     * @return o comando, ou null se ele não está em execução nesse SGA
     */
    public CommandInfo getSGACommand(String sgaName, String cmdId) {
        CommandInfo command = this.commands.get(cmdId);
        if (command == null || !sgaName.equals(command.getSGAName())) {
            return null;
        }
        return command;
    }

    /**
     * @return os SGAs registrados, em ordem de nome
     */
    public List<SGASet> getSGASets() {
        List<SGASet> sets = new ArrayList<SGASet>();
        for (SGAEntry entry : this.sgas.values()) {
            sets.add(entry.set);
        }
        return sets;
    }

    /**
     * Executa um comando num SGA. A linha de comando roda na pasta do projeto, com a saída padrão
     * no primeiro arquivo de saída padrão do configurador. O término do comando só é tratado depois
     * que esta chamada (e quem a faz sincronizado no comando) termina.
     *
     * @param sgaName nome do SGA
     * @param command comando
     * @return true se o SGA iniciou o comando
     */
    public boolean executeCommand(String sgaName, CommandInfo command) {
        SGAEntry entry = this.sgas.get(sgaName);
        if (entry == null) {
            return false;
        }
        synchronized (command) {
            try {
                File projectDir = ProjectService.getInstance().getProjectDir(command.getProjectId());
                FileParameterValue output =
                    command.getConfigurator().getStandardOutputFiles().iterator().next();
                File outputFile =
                    new File(projectDir, String.join(File.separator, output.getPathAsArray()));
                Pair[] args = new Pair[] {
                    new Pair(COMMAND_STRING.value, command.getConfigurator().getCommandLine()),
                    new Pair(COMMAND_EXECUTION_PATH.value, projectDir.getAbsolutePath()),
                    new Pair(COMMAND_EXECUTION_OUTPUT_PATH.value, outputFile.getAbsolutePath()) };
                command.setSGAName(sgaName);
                command.setStatus(CommandStatus.EXECUTING);
                this.commands.put(command.getId(), command);
                entry.daemon.executeCommand(command.getId(), projectDir.getAbsolutePath(), args);
                CommandPersistenceService.getInstance().saveCommandInfo(command);
            }
            catch (Exception e) {
                Server.logSevereMessage(String.format("Erro ao executar o comando %s no SGA %s.",
                    command.getId(), sgaName), e);
                this.commands.remove(command.getId());
                command.setSGAName(null);
                command.setStatus(CommandStatus.SCHEDULED);
                return false;
            }
        }
        Server.logInfoMessage("Comando " + command.getId() + " iniciado no SGA " + sgaName);
        return true;
    }

    /**
     * Registra o término de um comando: FINISHED com o tipo dado, gravado em disco.
     *
     * @param sgaName SGA que informa o término
     * @param cmdId identificador do comando
     * @param type tipo de término
     * @throws InvalidSGAException se o SGA não está registrado
     * @throws InvalidCommandException se o comando não é conhecido ou já terminou
     */
    private void finish(String sgaName, String cmdId, CommandFinalizationType type)
            throws InvalidSGAException, InvalidCommandException {
        checkRegistered(sgaName);
        CommandInfo command = this.commands.remove(cmdId);
        if (command == null) {
            command = findCommand(cmdId);
        }
        if (command == null) {
            throw new InvalidCommandException("Comando desconhecido: " + cmdId);
        }
        synchronized (command) {
            if (command.getStatus() == CommandStatus.FINISHED) {
                throw new InvalidCommandException("Comando já terminado: " + cmdId);
            }
            command.setStatus(CommandStatus.FINISHED);
            command.setFinalizationType(type);
            CommandPersistenceService.getInstance().saveCommandInfo(command);
        }
        Server.logInfoMessage(String.format("Comando %s terminado no SGA %s: %s", cmdId, sgaName, type));
    }

    /**
     * @param cmdId identificador
     * @return o comando em execução ou, se não há, o gravado em disco; null se nenhum
     */
    private CommandInfo findCommand(String cmdId) {
        CommandInfo command = this.commands.get(cmdId);
        return command != null ? command : CommandPersistenceService.getInstance().getCommandInfo(cmdId);
    }

    /**
     * @param sgaName nome do SGA
     * @throws InvalidSGAException se o SGA não está registrado
     */
    private void checkRegistered(String sgaName) throws InvalidSGAException {
        if (!this.sgas.containsKey(sgaName)) {
            throw new InvalidSGAException("SGA não registrado: " + sgaName);
        }
    }

    /**
     * Atribui a um SGASet a soma dos processadores e da memória RAM dos nós do SGA.
     *
     * @param set SGASet
     * @param infos propriedades do SGA
     * @throws InvalidParameterException se um nó não informa um dos dois valores
     */
    private static void setResources(SGASet set, SGAProperties infos) throws InvalidParameterException {
        if (infos == null || infos.nodesProperties == null || infos.nodesProperties.length == 0) {
            throw new InvalidParameterException("SGA " + set.getName() + " sem propriedades de nós.");
        }
        int processors = 0;
        int ram = 0;
        for (Pair[] node : infos.nodesProperties) {
            processors += getIntValue(set.getName(), node, SGA_NODE_NUM_PROCESSORS.value);
            ram += getIntValue(set.getName(), node, SGA_NODE_MEMORY_RAM_INFO_MB.value);
        }
        set.setNumProcessors(processors);
        set.setRAMMemoryInfoMb(ram);
    }

    /**
     * @param sgaName nome do SGA
     * @param node propriedades de um nó
     * @param key chave
     * @return o valor inteiro da chave
     * @throws InvalidParameterException se a chave falta ou não é um inteiro
     */
    private static int getIntValue(String sgaName, Pair[] node, String key)
            throws InvalidParameterException {
        for (Pair pair : node) {
            if (key.equals(pair.key)) {
                try {
                    return Integer.parseInt(pair.value.trim());
                }
                catch (NumberFormatException e) {
                    break;
                }
            }
        }
        throw new InvalidParameterException(String.format("SGA %s: valor inválido de %s.", sgaName, key));
    }

    /**
     * Um SGA registrado: a referência ao daemon e os seus recursos.
     */
    private static final class SGAEntry {

        private final SGADaemon daemon;
        private final SGASet set;

        private SGAEntry(SGADaemon daemon, SGASet set) {
            this.daemon = daemon;
            this.set = set;
        }
    }
}
