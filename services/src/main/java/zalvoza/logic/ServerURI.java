/*
 * Holds a server host and port and renders them as an RMI address string.
 */
package zalvoza.logic;

import java.io.Serializable;

/**
 * Endereço RMI de um servidor.
 */
public class ServerURI implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String host;
    private final int port;

    public ServerURI(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public String toString() {
        return "rmi://" + this.host + ":" + this.port;
    }
}
