package zalvoza.server.services.filetransferservice;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.filetransferservice.FileTransferConnection;
import zalvoza.logic.filetransferservice.FileTransferElement;
import zalvoza.logic.filetransferservice.FileTransferRequest;

import java.util.List;

/**
 * Operações de um protocolo de transferência de arquivos.
 */
public interface FileTransferProtocolStub {

    /**
     * Verifica a conexão com o servidor remoto.
     * 
     * @param connection
     *            Dados da conexão
     * @return true se a conexão está ok
     * @throws ServiceFailureException
     *             Caso ocorra uma falha no serviço
     */
    boolean checkConnection(FileTransferConnection connection)
            throws ServiceFailureException;

    /**
     * Lista o conteúdo de um diretório remoto.
     * 
     * @param connection
     *            Dados da conexão
     * @param remoteDirPath
     *            Caminho do diretório remoto
     * @return Os itens do diretório
     * @throws ServiceFailureException
     *             Caso ocorra uma falha no serviço
     */
    List<FileTransferElement> listContent(FileTransferConnection connection,
            String remoteDirPath) throws ServiceFailureException;

    /**
     * Cria o job de uma requisição de download.
     * 
     * @param request
     *            A requisição
     * @return O job
     * @throws ServiceFailureException
     *             Caso ocorra uma falha no serviço
     */
    FileTransferJob createDownloadJob(FileTransferRequest request)
            throws ServiceFailureException;

    /**
     * Cria o job de uma requisição de upload.
     * 
     * @param request
     *            A requisição
     * @return O job
     * @throws ServiceFailureException
     *             Caso ocorra uma falha no serviço
     */
    FileTransferJob createUploadJob(FileTransferRequest request)
            throws ServiceFailureException;
}
