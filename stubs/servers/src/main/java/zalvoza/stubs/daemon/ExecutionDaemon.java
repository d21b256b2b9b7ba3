/*
 * Stand-in: daemon de execução (SGA). Lê o IOR do SGAManager do servidor num arquivo, registra-se
 * com o seu nome, processadores e memória RAM, executa cada executeCommand com "sh -c" na pasta de
 * execução, com a saída padrão no arquivo de saída, e informa commandCompleted com os tempos
 * medidos. A cada intervalo de atualização dado pelo servidor envia updateSGAInfo; se o servidor
 * não responde ou não o conhece mais (reinicialização), lê o IOR de novo, registra-se outra vez,
 * informa os comandos que ainda executa (commandRetrieved) e os términos que não pôde entregar.
 */
package zalvoza.stubs.daemon;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import prinonor.ActionNotSupportedException;
import prinonor.COMMAND_EXECUTION_OUTPUT_PATH;
import prinonor.COMMAND_EXECUTION_PATH;
import prinonor.COMMAND_PID;
import prinonor.COMMAND_STATE;
import prinonor.COMMAND_STRING;
import prinonor.COMMAND_WALL_TIME_SEC;
import prinonor.CompletedCommandInfo;
import prinonor.InvalidCommandException;
import prinonor.InvalidPathException;
import prinonor.JobControlAction;
import prinonor.MissingParameterException;
import prinonor.Pair;
import prinonor.PathNotFoundException;
import prinonor.RetrievedInfo;
import prinonor.RunningCommandInfo;
import prinonor.SGAAlreadyRegisteredException;
import prinonor.SGACommand;
import prinonor.SGACommandHelper;
import prinonor.SGACommandPOA;
import prinonor.SGAControlAction;
import prinonor.SGADaemon;
import prinonor.SGADaemonHelper;
import prinonor.SGADaemonPOA;
import prinonor.SGAManager;
import prinonor.SGAManagerHelper;
import prinonor.SGAPath;
import prinonor.SGAProperties;
import prinonor.SGA_NAME;
import prinonor.SGA_NODE_MEMORY_RAM_INFO_MB;
import prinonor.SGA_NODE_NAME;
import prinonor.SGA_NODE_NUM_PROCESSORS;
import prinonor.SystemException;

public class ExecutionDaemon extends SGADaemonPOA {

    private static final Logger LOGGER = Logger.getLogger("zalvoza.stubs.daemon");

    /**
     * Executa o comando ($0) num shell filho e grava os tempos desse filho (saída de "times") no
     * arquivo $1.
     */
    private static final String WRAPPER = "sh -c \"$0\"; s=$?; times > \"$1\"; exit $s";

    /**
     * Um tempo de "times", como 0m1.250000s.
     */
    private static final Pattern TIME = Pattern.compile("(\\d+)m([\\d.]+)s");

    private final String iorFile;
    private final String name;
    private volatile int processors;
    private volatile int ramMb;
    private final ORB orb;
    private final POA poa;
    private final SGADaemon self;
    private volatile SGAManager manager;
    private volatile int updateInterval = 5;
    private volatile boolean stopped;
    private final Thread updater;
    private final Map<String, RunningCommand> running = new ConcurrentHashMap<String, RunningCommand>();
    private final List<RunningCommand> undelivered = new ArrayList<RunningCommand>();

    private ExecutionDaemon(String iorFile, String name, int processors, int ramMb) throws Exception {
        this.iorFile = iorFile;
        this.name = name;
        this.processors = processors;
        this.ramMb = ramMb;
        Properties props = new Properties();
        props.setProperty("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
        props.setProperty("org.omg.CORBA.ORBSingletonClass", "org.jacorb.orb.ORBSingleton");
        props.setProperty("jacorb.retries", "0");
        // O daemon substituto roda ao lado do servidor: atende só no endereço local.
        props.setProperty("OAIAddr", "127.0.0.1");
        this.orb = ORB.init(new String[0], props);
        this.poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        this.poa.the_POAManager().activate();
        this.self = SGADaemonHelper.narrow(poa.id_to_reference(poa.activate_object(this)));
        this.updater = new Thread(this::updateLoop, "ExecutionDaemon-" + name);
        this.updater.setDaemon(true);
    }

    /**
     * Inicia um daemon e o registra no gerente cujo IOR está no arquivo.
     *
     * @param iorFile arquivo do IOR do SGAManager
     * @param name nome do SGA
     * @param processors número de processadores
     * @param ramMb memória RAM (MB)
     * @return o daemon registrado
     * @throws Exception se o registro falha
     */
    public static ExecutionDaemon start(String iorFile, String name, int processors, int ramMb)
            throws Exception {
        ExecutionDaemon daemon = new ExecutionDaemon(iorFile, name, processors, ramMb);
        try {
            daemon.register();
        }
        catch (Exception e) {
            daemon.orb.shutdown(true);
            daemon.orb.destroy();
            throw e;
        }
        daemon.updater.start();
        return daemon;
    }

    /**
     * Muda os recursos do SGA e os informa ao gerente (updateSGAInfo).
     *
     * @param processors número de processadores
     * @param ramMb memória RAM (MB)
     * @throws Exception se o gerente recusa
     */
    public void update(int processors, int ramMb) throws Exception {
        this.processors = processors;
        this.ramMb = ramMb;
        this.manager.updateSGAInfo(this.self, this.name, properties());
    }

    /**
     * Termina o daemon: mata os comandos em execução (informados como perdidos), sai do gerente e
     * termina o ORB.
     */
    public void stop() {
        this.stopped = true;
        this.updater.interrupt();
        for (RunningCommand command : new ArrayList<RunningCommand>(this.running.values())) {
            this.running.remove(command.id);
            command.process.descendants().forEach(ProcessHandle::destroyForcibly);
            command.process.destroyForcibly();
            command.timesFile.toFile().delete();
            try {
                this.manager.commandLost(this.name, command.id);
            }
            catch (Exception e) {
                LOGGER.log(Level.WARNING, "Término do comando " + command.id + " não informado.", e);
            }
        }
        try {
            this.manager.unregisterSGA(this.self, this.name);
        }
        catch (Exception e) {
            LOGGER.log(Level.WARNING, "SGA " + this.name + " não saiu do gerente.", e);
        }
        this.orb.shutdown(true);
        this.orb.destroy();
    }

    /**
     * Lê o IOR, registra o SGA, informa os comandos em execução e os términos não entregues.
     *
     * @throws Exception se o gerente não é alcançado ou recusa o registro
     */
    private synchronized void register() throws Exception {
        String ior = new String(Files.readAllBytes(Paths.get(this.iorFile)), StandardCharsets.US_ASCII);
        SGAManager newManager = SGAManagerHelper.narrow(this.orb.string_to_object(ior.trim()));
        IntHolder interval = new IntHolder();
        try {
            newManager.registerSGA(this.self, this.name, properties(), interval);
            if (interval.value > 0) {
                this.updateInterval = interval.value;
            }
        }
        catch (SGAAlreadyRegisteredException e) {
            LOGGER.info("SGA " + this.name + " já registrado.");
        }
        this.manager = newManager;
        LOGGER.info("SGA " + this.name + " registrado.");
        List<RetrievedInfo> retrieved = new ArrayList<RetrievedInfo>();
        for (RunningCommand command : this.running.values()) {
            retrieved.add(new RetrievedInfo(command.id, command.ref));
        }
        if (!retrieved.isEmpty()) {
            newManager.commandRetrieved(this.name, retrieved.toArray(new RetrievedInfo[0]));
        }
        List<RunningCommand> ended;
        synchronized (this.undelivered) {
            ended = new ArrayList<RunningCommand>(this.undelivered);
            this.undelivered.clear();
        }
        for (RunningCommand command : ended) {
            deliver(command);
        }
    }

    /**
     * A cada intervalo, atualiza as informações no gerente; registra-se de novo se falha.
     */
    private void updateLoop() {
        while (!this.stopped) {
            try {
                Thread.sleep(this.updateInterval * 1000L);
                this.manager.updateSGAInfo(this.self, this.name, properties());
            }
            catch (InterruptedException e) {
                return;
            }
            catch (Exception e) {
                try {
                    register();
                }
                catch (Exception e2) {
                    LOGGER.fine("Gerente indisponível para o SGA " + this.name + ": " + e2);
                }
            }
        }
    }

    /**
     * @return as propriedades do SGA, com um nó
     */
    private SGAProperties properties() {
        Pair[] node = new Pair[] {
            new Pair(SGA_NODE_NAME.value, this.name),
            new Pair(SGA_NODE_NUM_PROCESSORS.value, String.valueOf(this.processors)),
            new Pair(SGA_NODE_MEMORY_RAM_INFO_MB.value, String.valueOf(this.ramMb)) };
        return new SGAProperties(new Pair[] { new Pair(SGA_NAME.value, this.name) }, new Pair[][] { node });
    }

    @Override
    public void ping() {
        LOGGER.fine("ping");
    }

    @Override
    public void setDefaultConfigKeys(String[] configKeyNames) {
        throw new NO_IMPLEMENT("setDefaultConfigKeys não é tratado por este SGA.");
    }

    @Override
    public void setDefaultInfoKeys(String[] infoKeyNames) {
        throw new NO_IMPLEMENT("setDefaultInfoKeys não é tratado por este SGA.");
    }

    @Override
    public void control(SGAControlAction action) {
        if (action != SGAControlAction.SHUTDOWN) {
            throw new NO_IMPLEMENT("Ação não tratada por este SGA: " + action);
        }
        new Thread(this::stop, "ExecutionDaemon-stop").start();
    }

    @Override
    public SGACommand executeCommand(String cmdId, String awsPath, Pair[] commandArgs)
            throws SystemException, MissingParameterException {
        Map<String, String> args = new HashMap<String, String>();
        for (Pair pair : commandArgs) {
            args.put(pair.key, pair.value);
        }
        String commandLine = args.get(COMMAND_STRING.value);
        if (commandLine == null) {
            throw new MissingParameterException(new String[] { COMMAND_STRING.value });
        }
        String executionPath = args.getOrDefault(COMMAND_EXECUTION_PATH.value, awsPath);
        String outputPath = args.get(COMMAND_EXECUTION_OUTPUT_PATH.value);
        try {
            Path timesFile = Files.createTempFile("sga-" + this.name, ".times");
            ProcessBuilder builder =
                new ProcessBuilder("sh", "-c", WRAPPER, commandLine, timesFile.toString())
                    .directory(new File(executionPath)).redirectError(ProcessBuilder.Redirect.INHERIT);
            if (outputPath != null) {
                File output = new File(outputPath);
                output.getAbsoluteFile().getParentFile().mkdirs();
                builder.redirectOutput(output);
            }
            else {
                builder.redirectOutput(ProcessBuilder.Redirect.DISCARD);
            }
            RunningCommand command = new RunningCommand(cmdId, commandLine, executionPath, timesFile);
            command.process = builder.start();
            command.ref = SGACommandHelper.narrow(this.poa.id_to_reference(this.poa.activate_object(command)));
            this.running.put(cmdId, command);
            command.process.onExit().thenRunAsync(() -> ended(command));
            LOGGER.info("SGA " + this.name + " executa " + cmdId + ": " + commandLine);
            return command.ref;
        }
        catch (IOException e) {
            throw new SystemException("Erro ao executar " + cmdId + ": " + e.getMessage());
        }
        catch (Exception e) {
            throw new SystemException("Erro ao ativar o comando " + cmdId + ": " + e);
        }
    }

    @Override
    public SGAPath getPath(String file) throws InvalidPathException, PathNotFoundException {
        File f = new File(file);
        if (!f.isAbsolute()) {
            throw new InvalidPathException("Caminho não absoluto: " + file);
        }
        if (!f.exists()) {
            throw new PathNotFoundException("Caminho não encontrado: " + file);
        }
        return toSGAPath(f);
    }

    @Override
    public SGAPath[] getPaths(String dir) throws InvalidPathException, PathNotFoundException {
        File[] children = getPath(dir).isDir ? new File(dir).listFiles() : null;
        if (children == null) {
            throw new InvalidPathException("Não é um diretório legível: " + dir);
        }
        SGAPath[] paths = new SGAPath[children.length];
        for (int i = 0; i < children.length; i++) {
            paths[i] = toSGAPath(children[i]);
        }
        return paths;
    }

    private static SGAPath toSGAPath(File f) {
        Path path = f.toPath();
        boolean link = Files.isSymbolicLink(path);
        String linkPath = "";
        if (link) {
            try {
                linkPath = Files.readSymbolicLink(path).toString();
            }
            catch (IOException e) {
                linkPath = "";
            }
        }
        return new SGAPath(f.getAbsolutePath(), f.length() / 1024.0, f.isDirectory(), link, linkPath,
            f.canRead(), f.canWrite(), f.canExecute(), f.exists());
    }

    /**
     * Fim do processo de um comando: mede os tempos e informa o gerente.
     *
     * @param command comando
     */
    private void ended(RunningCommand command) {
        if (this.running.remove(command.id) == null) {
            return;
        }
        int elapsed = (int) Math.round((System.currentTimeMillis() - command.startTime) / 1000.0);
        double user = 0;
        double system = 0;
        try {
            List<String> lines = Files.readAllLines(command.timesFile);
            // A segunda linha de "times" tem os tempos de usuário e de sistema dos filhos.
            if (lines.size() > 1) {
                Matcher matcher = TIME.matcher(lines.get(1));
                if (matcher.find()) {
                    user = Integer.parseInt(matcher.group(1)) * 60 + Double.parseDouble(matcher.group(2));
                }
                if (matcher.find()) {
                    system = Integer.parseInt(matcher.group(1)) * 60 + Double.parseDouble(matcher.group(2));
                }
            }
            Files.deleteIfExists(command.timesFile);
        }
        catch (IOException e) {
            LOGGER.log(Level.WARNING, "Tempos do comando " + command.id + " não lidos.", e);
        }
        command.info = new CompletedCommandInfo(elapsed, (int) Math.round(user),
            (int) Math.round(user + system));
        deliver(command);
    }

    /**
     * Informa ao gerente o término de um comando; guarda-o para o próximo registro se o gerente
     * não está disponível.
     *
     * @param command comando terminado
     */
    private void deliver(RunningCommand command) {
        try {
            this.manager.commandCompleted(this.name, command.ref, command.id, command.info);
            this.poa.deactivate_object(this.poa.reference_to_id(command.ref));
        }
        catch (InvalidCommandException e) {
            LOGGER.warning("Término do comando " + command.id + " recusado: " + e.message);
        }
        catch (Exception e) {
            LOGGER.info("Término do comando " + command.id + " será informado no próximo registro: " + e);
            synchronized (this.undelivered) {
                this.undelivered.add(command);
            }
        }
    }

    /**
     * Inicia um daemon e espera. Argumentos: nome processadores ramMb arquivoIOR.
     *
     * @param args argumentos
     * @throws Exception se o registro falha
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 4) {
            System.err.println("Uso: ExecutionDaemon <nome> <processadores> <ramMb> <arquivo IOR>");
            System.exit(2);
        }
        ExecutionDaemon daemon =
            start(args[3], args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        Runtime.getRuntime().addShutdownHook(new Thread(daemon::stop, "ExecutionDaemon-shutdown"));
        daemon.orb.run();
    }

    /**
     * Um comando em execução, servido como SGACommand.
     */
    private static final class RunningCommand extends SGACommandPOA {

        private final String id;
        private final String commandLine;
        private final String executionPath;
        private final Path timesFile;
        private final long startTime = System.currentTimeMillis();
        private Process process;
        private SGACommand ref;
        private CompletedCommandInfo info;

        private RunningCommand(String id, String commandLine, String executionPath, Path timesFile) {
            this.id = id;
            this.commandLine = commandLine;
            this.executionPath = executionPath;
            this.timesFile = timesFile;
        }

        @Override
        public RunningCommandInfo getRunningCommandInfo() {
            Pair[] processData = new Pair[] {
                new Pair(COMMAND_PID.value, String.valueOf(this.process.pid())),
                new Pair(COMMAND_STATE.value, this.process.isAlive() ? "RUNNING" : "FINISHED") };
            Pair[] executionData = new Pair[] {
                new Pair(COMMAND_STRING.value, this.commandLine),
                new Pair(COMMAND_EXECUTION_PATH.value, this.executionPath),
                new Pair(COMMAND_WALL_TIME_SEC.value,
                    String.valueOf((System.currentTimeMillis() - this.startTime) / 1000)) };
            return new RunningCommandInfo(new Pair[][] { processData }, executionData);
        }

        @Override
        public void control(JobControlAction action, String childJobId) throws ActionNotSupportedException {
            throw new ActionNotSupportedException("Este SGA não controla comandos: " + action);
        }
    }
}
