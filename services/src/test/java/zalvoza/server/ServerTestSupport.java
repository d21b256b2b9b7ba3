package zalvoza.server;

import zalvoza.stubs.central.CentralServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Properties;

/**
 * Apoio aos testes: configurações num diretório temporário e partida do servidor com o servidor
 * central substituto.
 */
public final class ServerTestSupport {

    /**
     * Servidor central em execução.
     */
    private static CentralServer central;

    private ServerTestSupport() {
    }

    /**
     * Configurações distribuídas com os caminhos de var/ dentro de um diretório, uma porta livre
     * para o servidor central e intervalos curtos.
     *
     * @param dir diretório dos dados do servidor
     * @return as configurações
     */
    public static Properties settings(File dir) {
        Properties settings = Server.loadSettings();
        for (String key : settings.stringPropertyNames()) {
            String value = settings.getProperty(key);
            if (value.startsWith("var/")) {
                settings.setProperty(key, new File(dir, value.substring(4)).getPath());
            }
        }
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            settings.setProperty("Server.central.port", String.valueOf(socket.getLocalPort()));
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        settings.setProperty("LocalServerRemoteMonitor.check.interval", "1");
        settings.setProperty("SchedulerService.retry.interval", "1");
        return settings;
    }

    /**
     * Inicia o servidor central substituto e o servidor.
     *
     * @param settings configurações
     * @return o servidor
     * @throws Exception em caso de falha na partida
     */
    public static Server startServer(Properties settings) throws Exception {
        central = CentralServer.start(Integer.parseInt(settings.getProperty("Server.central.port")));
        try {
            return Server.start(settings);
        }
        catch (Exception e) {
            central.stop();
            central = null;
            throw e;
        }
    }

    /**
     * Termina o servidor e o servidor central substituto.
     */
    public static void stopServer() {
        Server server = Server.getInstance();
        if (server != null) {
            server.shutdown();
        }
        if (central != null) {
            central.stop();
            central = null;
        }
    }
}
