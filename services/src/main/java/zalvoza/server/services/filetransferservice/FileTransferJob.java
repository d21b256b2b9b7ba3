package zalvoza.server.services.filetransferservice;

import zalvoza.logic.filetransferservice.FileTransferRequest;
import zalvoza.logic.filetransferservice.FileTransferRequestStatus;
import zalvoza.server.Server;

/**
 * Transferência de uma requisição, executada em uma thread própria. Ao fim,
 * a requisição fica terminada, ou com falha e a mensagem da exceção, ou
 * permanece interrompida.
 */
public abstract class FileTransferJob extends Thread {

    /**
     * A requisição de transferência.
     */
    private final FileTransferRequest request;

    /**
     * Construtor.
     * 
     * @param request
     *            A requisição de transferência.
     */
    protected FileTransferJob(FileTransferRequest request) {
        this.request = request;
        setName("FileTransferJob::" + request.getId());
    }

    /**
     * @return A requisição de transferência.
     */
    public FileTransferRequest getRequest() {
        return request;
    }

    /**
     * Transfere o arquivo da requisição.
     * 
     * @throws Exception
     *             Em caso de falha na transferência
     */
    protected abstract void transfer() throws Exception;

    /**
     * Executa a transferência e registra seu término na requisição.
     */
    @Override
    public final void run() {
        FileTransferRequestStatus end = FileTransferRequestStatus.FINISHED;
        try {
            transfer();
        } catch (Exception e) {
            Server.logSevereMessage("Falha na transferência " + request.getId(), e);
            request.setErrorMessage(e.getMessage());
            end = FileTransferRequestStatus.FAILED;
        }
        synchronized (request) {
            if (request.getStatus() != FileTransferRequestStatus.INTERRUPTED) {
                request.setStatus(end);
            }
        }
        Server.logInfoMessage("Fim da transferência " + request.getId() + ": "
                + request.getStatus());
    }
}
