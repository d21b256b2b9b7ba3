package zalvoza.logic.filetransferservice;

import java.io.Serializable;
import java.util.UUID;

/**
 * Requisição de transferência de um arquivo entre um servidor remoto e um
 * projeto.
 */
public class FileTransferRequest implements Serializable {

    /**
     * Tipos de transferência.
     */
    public enum Type {
        /** Do servidor remoto para o projeto */
        DOWNLOAD,
        /** Do projeto para o servidor remoto */
        UPLOAD
    }

    /** Identificador da requisição */
    private final String id;

    /** Conexão com o servidor remoto */
    private final FileTransferConnection connection;

    /** Caminho do arquivo no projeto */
    private final String[] localFilePath;

    /** Caminho do arquivo remoto, separado por '/' */
    private final String remoteFilePath;

    /** Tipo da transferência */
    private final Type type;

    /** Estado da requisição */
    private volatile FileTransferRequestStatus status;

    /** Quantidade de bytes transferidos */
    private long transferredSize;

    /** Mensagem de erro, em caso de falha */
    private volatile String errorMessage;

    /**
     * Construtor. A requisição nasce em espera.
     * 
     * @param connection
     *            Conexão com o servidor remoto
     * @param localFilePath
     *            Caminho do arquivo no projeto
     * @param remoteFilePath
     *            Caminho do arquivo remoto
     * @param type
     *            Tipo da transferência
     */
    public FileTransferRequest(FileTransferConnection connection,
            String[] localFilePath, String remoteFilePath, Type type) {
        this.id = UUID.randomUUID().toString();
        this.connection = connection;
        this.localFilePath = localFilePath;
        this.remoteFilePath = remoteFilePath;
        this.type = type;
        this.status = FileTransferRequestStatus.WAITING;
    }

    /**
     * @return O identificador da requisição
     */
    public String getId() {
        return id;
    }

    /**
     * @return A conexão com o servidor remoto
     */
    public FileTransferConnection getConnection() {
        return connection;
    }

    /**
     * @return O caminho do arquivo no projeto
     */
    public String[] getLocalFilePath() {
        return localFilePath;
    }

    /**
     * @return O caminho do arquivo remoto
     */
    public String getRemoteFilePath() {
        return remoteFilePath;
    }

    /**
     * @return O tipo da transferência
     */
    public Type getType() {
        return type;
    }

    /**
     * @return O estado da requisição
     */
    public FileTransferRequestStatus getStatus() {
        return status;
    }

    /**
     * @param status
     *            O novo estado da requisição
     */
    public void setStatus(FileTransferRequestStatus status) {
        this.status = status;
    }

    /**
     * @return A quantidade de bytes transferidos
     */
    public synchronized long getTransferredSize() {
        return transferredSize;
    }

    /**
     * Soma bytes à quantidade transferida.
     * 
     * @param size
     *            Bytes transferidos
     */
    public synchronized void addTransferredSize(long size) {
        transferredSize += size;
    }

    /**
     * @return A mensagem de erro, ou null
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage
     *            A mensagem de erro
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
