package zalvoza.logic;

/**
 * Ouvinte do estado da conexão com um servidor monitorado.
 */
public interface MonitoredServerListener {

    /**
     * A conexão com o servidor foi perdida.
     */
    void notifyConnectionLost(ServerURI serverURI);

    /**
     * A conexão com o servidor foi (re)estabelecida.
     */
    void notifyConnectionReestablished(ServerURI serverURI);
}
