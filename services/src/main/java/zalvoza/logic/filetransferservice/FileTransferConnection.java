package zalvoza.logic.filetransferservice;

import java.io.Serializable;

/**
 * Dados de uma conexão com um servidor remoto de arquivos e o projeto local
 * que troca arquivos com ele.
 */
public class FileTransferConnection implements Serializable {

    /**
     * Protocolos de transferência.
     */
    public enum Protocol {
        /** FTP */
        FTP,
        /** SFTP */
        SFTP
    }

    /** Nome do servidor remoto */
    private final String serverName;

    /** Usuário no servidor remoto */
    private final String userName;

    /** Senha do usuário no servidor remoto */
    private final String password;

    /** Identificador do projeto local */
    private final Object projectId;

    /** Protocolo da conexão */
    private final Protocol protocol;

    /**
     * Construtor.
     * 
     * @param serverName
     *            Nome do servidor remoto
     * @param userName
     *            Usuário no servidor remoto
     * @param password
     *            Senha do usuário
     * @param projectId
     *            Identificador do projeto local
     * @param protocol
     *            Protocolo da conexão
     */
    public FileTransferConnection(String serverName, String userName,
            String password, Object projectId, Protocol protocol) {
        this.serverName = serverName;
        this.userName = userName;
        this.password = password;
        this.projectId = projectId;
        this.protocol = protocol;
    }

    /**
     * @return O nome do servidor remoto
     */
    public String getServerName() {
        return serverName;
    }

    /**
     * @return O usuário no servidor remoto
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @return A senha do usuário
     */
    public String getPassword() {
        return password;
    }

    /**
     * @return O identificador do projeto local
     */
    public Object getProjectId() {
        return projectId;
    }

    /**
     * @return O protocolo da conexão
     */
    public Protocol getProtocol() {
        return protocol;
    }
}
