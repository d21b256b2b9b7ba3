package zalvoza.server.services.filetransferservice;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.filetransferservice.FileTransferConnection;
import zalvoza.logic.filetransferservice.FileTransferElement;
import zalvoza.logic.filetransferservice.FileTransferRequest;
import zalvoza.logic.filetransferservice.FileTransferRequestStatus;
import zalvoza.server.Server;
import zalvoza.server.ServerException;
import zalvoza.server.Service;
import zalvoza.server.services.filetransferservice.ftp.FTPStub;
import zalvoza.server.services.filetransferservice.sftp.SFTPStub;

import java.util.List;

/**
 * Serviço de transferência de arquivos entre servidores remotos (FTP e SFTP)
 * e projetos. As requisições entram numa fila e a thread de monitoração as
 * inicia.
 */
public class FileTransferService extends Service {

    /**
     * A instância do serviço.
     */
    private static FileTransferService instance;

    /**
     * A fila de requisições.
     */
    private final FileTransferRequestQueue requestQueue = new FileTransferRequestQueue();

    /**
     * Stub do protocolo FTP.
     */
    private final FileTransferProtocolStub ftpStub = new FTPStub();

    /**
     * Stub do protocolo SFTP.
     */
    private final FileTransferProtocolStub sftpStub = new SFTPStub();

    /**
     * A thread de monitoração da fila.
     */
    private FileTransferServiceMonitorThread monitorThread;

    /**
     * Construtor.
     */
    public FileTransferService() {
        super("FileTransferService");
        instance = this;
    }

    /**
     * @return A instância do serviço
     */
    public static FileTransferService getInstance() {
        return instance;
    }

    @Override
    public void initService() throws ServerException {
        Server.logInfoMessage("Iniciando serviço de transferência de arquivos...");
        monitorThread = new FileTransferServiceMonitorThread(this);
        monitorThread.start();
    }

    @Override
    public void shutdownService() {
        Server.logInfoMessage("Terminando serviço de transferência de arquivos...");
        if (monitorThread != null) {
            monitorThread.interrupt();
        }
    }

    /**
     * @return A fila de requisições
     */
    public FileTransferRequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * Escolhe o stub pelo protocolo da conexão.
     * 
     * @param connection
     *            Dados da conexão
     * @return O stub do protocolo
     */
    private FileTransferProtocolStub getStub(FileTransferConnection connection) {
        switch (connection.getProtocol()) {
            case FTP:
                return ftpStub;
            case SFTP:
                return sftpStub;
            default:
                throw new ServiceFailureException("Protocolo desconhecido: "
                        + connection.getProtocol());
        }
    }

    /**
     * Inicia a transferência de uma requisição numa thread própria.
     * 
     * @param request
     *            A requisição
     */
    public void startRequest(FileTransferRequest request) {
        Server.logInfoMessage("Iniciando transferência " + request.getId());
        try {
            FileTransferProtocolStub stub = getStub(request.getConnection());
            FileTransferJob job;
            if (request.getType() == FileTransferRequest.Type.DOWNLOAD) {
                job = stub.createDownloadJob(request);
            } else {
                job = stub.createUploadJob(request);
            }
            job.start();
        } catch (RuntimeException e) {
            Server.logSevereMessage("Falha ao iniciar a transferência " + request.getId(), e);
            request.setErrorMessage(e.getMessage());
            request.setStatus(FileTransferRequestStatus.FAILED);
        }
    }

    /**
     * Verifica a conexão com o servidor remoto.
     * 
     * @param connection
     *            Dados da conexão
     * @return true se a conexão está ok
     */
    public boolean checkConnection(FileTransferConnection connection) {
        return getStub(connection).checkConnection(connection);
    }

    /**
     * Lista o conteúdo de um diretório remoto.
     * 
     * @param connection
     *            Dados da conexão
     * @param remoteDirPath
     *            Caminho do diretório remoto ("" é o diretório de login)
     * @return Os itens do diretório
     */
    public List<FileTransferElement> listContent(
            FileTransferConnection connection, String remoteDirPath) {
        return getStub(connection).listContent(connection, remoteDirPath);
    }

    /**
     * Põe na fila o download de um arquivo remoto para o projeto da conexão.
     * 
     * @param connection
     *            Dados da conexão
     * @param remoteFilePath
     *            Caminho do arquivo remoto
     * @param localFilePath
     *            Caminho do arquivo no projeto
     * @return A requisição
     */
    public FileTransferRequest download(FileTransferConnection connection,
            String remoteFilePath, String[] localFilePath) {
        return queue(new FileTransferRequest(connection, localFilePath,
                remoteFilePath, FileTransferRequest.Type.DOWNLOAD));
    }

    /**
     * Põe na fila o upload de um arquivo do projeto da conexão para o
     * servidor remoto.
     * 
     * @param connection
     *            Dados da conexão
     * @param remoteFilePath
     *            Caminho do arquivo remoto
     * @param localFilePath
     *            Caminho do arquivo no projeto
     * @return A requisição
     */
    public FileTransferRequest upload(FileTransferConnection connection,
            String remoteFilePath, String[] localFilePath) {
        return queue(new FileTransferRequest(connection, localFilePath,
                remoteFilePath, FileTransferRequest.Type.UPLOAD));
    }

    /**
     * Põe uma requisição na fila.
     * 
     * @param request
     *            A requisição
     * @return A requisição
     */
    private FileTransferRequest queue(FileTransferRequest request) {
        requestQueue.add(request);
        Server.logInfoMessage("Transferência " + request.getId() + " na fila");
        return request;
    }

    /**
     * Interrompe uma requisição em espera ou em execução.
     * 
     * @param request
     *            A requisição
     */
    public void interruptRequest(FileTransferRequest request) {
        synchronized (request) {
            FileTransferRequestStatus status = request.getStatus();
            if (status == FileTransferRequestStatus.WAITING
                    || status == FileTransferRequestStatus.RUNNING) {
                request.setStatus(FileTransferRequestStatus.INTERRUPTED);
                Server.logInfoMessage("Transferência " + request.getId()
                        + " interrompida");
            }
        }
    }
}
