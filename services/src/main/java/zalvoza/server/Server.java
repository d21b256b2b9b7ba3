package zalvoza.server;

import zalvoza.server.services.administrationservice.AdministrationService;
import zalvoza.server.services.commandpersistenceservice.CommandPersistenceService;
import zalvoza.server.services.filetransferservice.FileTransferService;
import zalvoza.server.services.messageservice.MessageService;
import zalvoza.server.services.openbusservice.OpenBusService;
import zalvoza.server.services.opendreamsservice.OpenDreamsService;
import zalvoza.server.services.projectservice.ProjectService;
import zalvoza.server.services.schedulerservice.SchedulerService;
import zalvoza.server.services.sgaservice.SGAService;
import zalvoza.server.services.wioservice.WIOService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Servidor: cria o ORB e o POA raiz, cria e inicia os serviços e os termina na saída.
 */
public class Server {

    /**
     * Recurso com as configurações distribuídas com o servidor.
     */
    private static final String SETTINGS_RESOURCE = "/zalvoza/server/Server.properties";

    /**
     * Logger do servidor.
     */
    private static final Logger LOGGER = createLogger();

    /**
     * Servidor em execução.
     */
    private static volatile Server instance;

    /**
     * Configurações do servidor.
     */
    private final Properties settings;

    /**
     * Serviços, na ordem de iniciação.
     */
    private final List<Service> services = new ArrayList<Service>();

    /**
     * ORB do servidor.
     */
    private ORB orb;

    /**
     * POA raiz.
     */
    private POA rootPOA;

    /**
     * Cria o servidor.
     *
     * @param settings configurações
     */
    private Server(Properties settings) {
        this.settings = settings;
    }

    /**
     * Cria o logger do servidor: um logger anônimo com handler próprio, filho do logger
     * "zalvoza.server". O término da JVM remove os handlers dos loggers registrados; este não o é,
     * e assim o término dos serviços continua registrado.
     *
     * @return o logger
     */
    private static Logger createLogger() {
        Logger named = Logger.getLogger("zalvoza.server");
        named.setUseParentHandlers(false);
        Logger logger = Logger.getAnonymousLogger();
        logger.setParent(named);
        logger.addHandler(new ConsoleHandler());
        return logger;
    }

    /**
     * @return o servidor em execução, ou null se não há
     */
    public static Server getInstance() {
        return instance;
    }

    /**
     * Carrega as configurações distribuídas com o servidor.
     *
     * @return as configurações
     */
    public static Properties loadSettings() {
        Properties props = new Properties();
        try (InputStream in = Server.class.getResourceAsStream(SETTINGS_RESOURCE)) {
            if (in == null) {
                throw new IOException("recurso não encontrado");
            }
            props.load(in);
        }
        catch (IOException e) {
            throw new IllegalStateException("Falha ao ler " + SETTINGS_RESOURCE + ": " + e.getMessage(), e);
        }
        return props;
    }

    /**
     * Inicia o servidor: ORB, POA raiz e os serviços, na ordem.
     *
     * @param settings configurações
     * @return o servidor iniciado
     * @throws ServerException se o servidor já está em execução ou se algo falha na iniciação
     */
    public static synchronized Server start(Properties settings) throws ServerException {
        if (instance != null) {
            throw new ServerException("O servidor já está em execução.");
        }
        Server server = new Server(settings);
        server.startORB();
        instance = server;
        int started = 0;
        try {
            server.createServices();
            for (Service service : server.services) {
                service.initService();
                started++;
                logInfoMessage("Serviço " + service.getName() + " iniciado.");
            }
        }
        catch (Exception e) {
            server.services.subList(started, server.services.size()).clear();
            server.shutdown();
            if (e instanceof ServerException) {
                throw (ServerException) e;
            }
            throw new ServerException("Falha na iniciação dos serviços.", e);
        }
        logInfoMessage("Servidor " + server.getSystemName() + " iniciado.");
        return server;
    }

    /**
     * Cria o ORB, ativa o POA raiz e roda o ORB numa thread daemon.
     *
     * @throws ServerException em caso de falha do ORB
     */
    private void startORB() throws ServerException {
        Properties orbProps = new Properties();
        orbProps.setProperty("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
        orbProps.setProperty("org.omg.CORBA.ORBSingletonClass", "org.jacorb.orb.ORBSingleton");
        // As referências publicadas (IORs) levam o endereço da máquina configurada.
        orbProps.setProperty("OAIAddr", getHostName());
        this.orb = ORB.init(new String[0], orbProps);
        try {
            this.rootPOA = POAHelper.narrow(this.orb.resolve_initial_references("RootPOA"));
            this.rootPOA.the_POAManager().activate();
        }
        catch (Exception e) {
            this.orb.destroy();
            throw new ServerException("Falha na ativação do POA raiz.", e);
        }
        final ORB runningORB = this.orb;
        Thread orbThread = new Thread("ORB") {
            @Override
            public void run() {
                runningORB.run();
            }
        };
        orbThread.setDaemon(true);
        orbThread.start();
        logFineMessage("ORB iniciado.");
    }

    /**
     * Cria os serviços na ordem de iniciação.
     *
     * @throws ServerException em caso de falha na criação de um serviço
     */
    private void createServices() throws ServerException {
        this.services.add(new ProjectService());
        this.services.add(new MessageService());
        this.services.add(AdministrationService.createService());
        this.services.add(new CommandPersistenceService());
        this.services.add(new SGAService());
        this.services.add(new SchedulerService());
        this.services.add(new FileTransferService());
        this.services.add(new OpenBusService());
        this.services.add(new OpenDreamsService());
        this.services.add(new WIOService());
    }

    /**
     * Termina os serviços em ordem inversa e o ORB. Uma falha de um serviço é registrada e os
     * demais continuam.
     */
    public void shutdown() {
        synchronized (Server.class) {
            if (instance != this) {
                return;
            }
            logInfoMessage("Terminando o servidor...");
            for (int i = this.services.size() - 1; i >= 0; i--) {
                Service service = this.services.get(i);
                try {
                    service.shutdownService();
                    logInfoMessage("Serviço " + service.getName() + " terminado.");
                }
                catch (Exception e) {
                    logSevereMessage("Falha ao terminar o serviço " + service.getName() + ".", e);
                }
            }
            try {
                this.orb.shutdown(true);
                this.orb.destroy();
            }
            catch (Exception e) {
                logSevereMessage("Falha ao terminar o ORB.", e);
            }
            instance = null;
            logInfoMessage("Servidor terminado.");
        }
    }

    /**
     * Inicia o servidor com as configurações distribuídas, sobrepostas pelas propriedades do
     * sistema de mesma chave, e espera o seu término.
     *
     * @param args não usados
     */
    public static void main(String[] args) {
        Properties settings = loadSettings();
        for (String key : settings.stringPropertyNames()) {
            String value = System.getProperty(key);
            if (value != null) {
                settings.setProperty(key, value);
            }
        }
        final Server server;
        try {
            server = start(settings);
        }
        catch (ServerException e) {
            logSevereMessage("Falha na iniciação do servidor.", e);
            System.exit(1);
            return;
        }
        Runtime.getRuntime().addShutdownHook(new Thread("ServerShutdown") {
            @Override
            public void run() {
                server.shutdown();
            }
        });
        server.getORB().run();
    }

    /**
     * @return o nome da máquina do servidor
     */
    public String getHostName() {
        return getProperty("Server.host.name");
    }

    /**
     * @return a porta do registro do servidor
     */
    public int getRegistryPort() {
        return Integer.parseInt(getProperty("Server.registry.port").trim());
    }

    /**
     * @return o nome do sistema
     */
    public String getSystemName() {
        return getProperty("Server.system.name");
    }

    /**
     * Obtém uma configuração.
     *
     * @param key chave da configuração
     * @return o valor, ou null se não definida
     */
    public String getProperty(String key) {
        return this.settings.getProperty(key);
    }

    /**
     * @return o ORB do servidor
     */
    public ORB getORB() {
        return this.orb;
    }

    /**
     * @return o POA raiz
     */
    public POA getRootPOA() {
        return this.rootPOA;
    }

    /**
     * Registra uma mensagem informativa.
     *
     * @param message mensagem
     */
    public static void logInfoMessage(String message) {
        LOGGER.info(message);
    }

    /**
     * Registra um aviso.
     *
     * @param message mensagem
     */
    public static void logWarningMessage(String message) {
        LOGGER.warning(message);
    }

    /**
     * Registra uma mensagem de detalhe.
     *
     * @param message mensagem
     */
    public static void logFineMessage(String message) {
        LOGGER.fine(message);
    }

    /**
     * Registra um erro.
     *
     * @param message mensagem
     */
    public static void logSevereMessage(String message) {
        LOGGER.severe(message);
    }

    /**
     * Registra um erro com a sua causa.
     *
     * @param message mensagem
     * @param throwable causa
     */
    public static void logSevereMessage(String message, Throwable throwable) {
        LOGGER.log(Level.SEVERE, message, throwable);
    }
}
