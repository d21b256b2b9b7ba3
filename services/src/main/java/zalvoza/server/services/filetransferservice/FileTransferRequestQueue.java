package zalvoza.server.services.filetransferservice;

import zalvoza.logic.filetransferservice.FileTransferRequest;
import zalvoza.logic.filetransferservice.FileTransferRequestStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Fila das requisições de transferência em espera ou em execução, na ordem
 * de chegada.
 */
public class FileTransferRequestQueue {

    /**
     * As requisições.
     */
    private final List<FileTransferRequest> requests = new ArrayList<FileTransferRequest>();

    /**
     * Acrescenta uma requisição ao fim da fila.
     * 
     * @param request
     *            A requisição
     */
    public synchronized void add(FileTransferRequest request) {
        requests.add(request);
    }

    /**
     * Conta as requisições em execução. As que já terminaram saem da fila.
     * 
     * @return O número de requisições em execução
     */
    public synchronized int getNumRunningRequests() {
        int n = 0;
        for (int i = requests.size() - 1; i >= 0; i--) {
            FileTransferRequestStatus status = requests.get(i).getStatus();
            if (status == FileTransferRequestStatus.RUNNING) {
                n++;
            } else if (status != FileTransferRequestStatus.WAITING) {
                requests.remove(i);
            }
        }
        return n;
    }

    /**
     * Retira da espera a primeira requisição em espera, marcando-a como em
     * execução.
     * 
     * @return A requisição, ou null se nenhuma está em espera
     */
    public synchronized FileTransferRequest pickWaitingRequest() {
        for (FileTransferRequest request : requests) {
            synchronized (request) {
                if (request.getStatus() == FileTransferRequestStatus.WAITING) {
                    request.setStatus(FileTransferRequestStatus.RUNNING);
                    return request;
                }
            }
        }
        return null;
    }
}
