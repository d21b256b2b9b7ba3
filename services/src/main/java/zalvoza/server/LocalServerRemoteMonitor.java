package zalvoza.server;

import zalvoza.logic.MonitoredServerListener;
import zalvoza.logic.ServerURI;
import zalvoza.remote.AdministrationServiceInterface;
import zalvoza.remote.ServerRemoteLocator;

import java.rmi.registry.LocateRegistry;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Monitor da conexão do servidor local com o servidor central. Procura o serviço de
 * administração do servidor central ao ser criado e depois, a cada
 * <code>LocalServerRemoteMonitor.check.interval</code> segundos, numa thread daemon. Mantém
 * {@link ServerRemoteLocator#administrationService} apontando para o serviço encontrado e avisa
 * os ouvintes quando a conexão cai ou volta. A primeira verificação com sucesso conta como
 * conexão restabelecida.
 */
public class LocalServerRemoteMonitor {

    /**
     * Nome do serviço de administração no registro RMI do servidor central.
     */
    public static final String ADMINISTRATION_SERVICE_NAME = "AdministrationService";

    /**
     * Monitor em execução.
     */
    private static LocalServerRemoteMonitor instance;

    /**
     * Máquina do servidor central.
     */
    private final String host;

    /**
     * Porta do registro RMI do servidor central.
     */
    private final int port;

    /**
     * Endereço do servidor central, passado aos ouvintes.
     */
    private final ServerURI serverURI;

    /**
     * Intervalo entre verificações, em milissegundos.
     */
    private final long interval;

    /**
     * Ouvintes do estado da conexão.
     */
    private final List<MonitoredServerListener> listeners =
        new CopyOnWriteArrayList<MonitoredServerListener>();

    /**
     * Thread das verificações.
     */
    private final Thread thread;

    /**
     * Indica se a última verificação encontrou o servidor central.
     */
    private boolean connected;

    /**
     * Cria o monitor a partir das configurações do servidor, procura o servidor central e inicia
     * a thread das verificações.
     *
     * @param server servidor local
     */
    private LocalServerRemoteMonitor(Server server) {
        this.host = server.getProperty("Server.central.host");
        this.port = Integer.parseInt(server.getProperty("Server.central.port").trim());
        this.interval =
            Long.parseLong(server.getProperty("LocalServerRemoteMonitor.check.interval").trim()) * 1000L;
        this.serverURI = new ServerURI(this.host, this.port);
        ServerRemoteLocator.administrationService = lookup();
        this.thread = new Thread("LocalServerRemoteMonitor") {
            @Override
            public void run() {
                monitor();
            }
        };
        this.thread.setDaemon(true);
        this.thread.start();
    }

    /**
     * Obtém o monitor, criando-o se ainda não existe (ou se foi parado).
     *
     * @return o monitor
     */
    public static synchronized LocalServerRemoteMonitor getInstance() {
        if (instance == null) {
            instance = new LocalServerRemoteMonitor(Server.getInstance());
        }
        return instance;
    }

    /**
     * Adiciona um ouvinte do estado da conexão.
     *
     * @param listener ouvinte
     */
    public void addListener(MonitoredServerListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Para as verificações. Um novo {@link #getInstance()} cria outro monitor.
     */
    public void stop() {
        synchronized (LocalServerRemoteMonitor.class) {
            if (instance == this) {
                instance = null;
            }
        }
        this.thread.interrupt();
    }

    /**
     * Laço da thread: espera o intervalo e verifica, até ser interrompida.
     */
    private void monitor() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(this.interval);
            }
            catch (InterruptedException e) {
                return;
            }
            check();
        }
    }

    /**
     * Verifica o servidor central e avisa os ouvintes se o estado mudou. Um serviço diferente do
     * anterior (servidor central reiniciado) também conta como conexão restabelecida.
     */
    private void check() {
        AdministrationServiceInterface service = lookup();
        if (service == null) {
            if (this.connected) {
                this.connected = false;
                for (MonitoredServerListener listener : this.listeners) {
                    try {
                        listener.notifyConnectionLost(this.serverURI);
                    }
                    catch (Exception e) {
                        Server.logSevereMessage("Falha ao avisar queda de conexão com " + this.serverURI, e);
                    }
                }
            }
            return;
        }
        boolean changed = !service.equals(ServerRemoteLocator.administrationService);
        ServerRemoteLocator.administrationService = service;
        if (!this.connected || changed) {
            this.connected = true;
            for (MonitoredServerListener listener : this.listeners) {
                try {
                    listener.notifyConnectionReestablished(this.serverURI);
                }
                catch (Exception e) {
                    Server.logSevereMessage("Falha ao avisar conexão com " + this.serverURI, e);
                }
            }
        }
    }

    /**
     * Procura o serviço de administração no registro RMI do servidor central.
     *
     * @return o serviço, ou null se não foi encontrado
     */
    private AdministrationServiceInterface lookup() {
        try {
            return (AdministrationServiceInterface) LocateRegistry.getRegistry(this.host, this.port)
                .lookup(ADMINISTRATION_SERVICE_NAME);
        }
        catch (Exception e) {
            Server.logFineMessage("Servidor central " + this.serverURI + " não encontrado: " + e);
            return null;
        }
    }
}
