package zalvoza.server.services.filetransferservice.ftp;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.filetransferservice.FileTransferConnection;
import zalvoza.logic.filetransferservice.FileTransferElement;
import zalvoza.logic.filetransferservice.FileTransferRequest;
import zalvoza.server.services.filetransferservice.FileTransferJob;
import zalvoza.server.services.filetransferservice.FileTransferProtocolStub;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;

/**
 * Implementação da interface FileTransferProtocolStub para o protocolo FTP.
 * </p>
 * Para cada método implementando nessa classe será criada uma nova conexão com
 * o servidor FTP.
 * 
 */
public class FTPStub implements FileTransferProtocolStub {

    /**
     * Verifica a conexão no servidor FTP.
     * 
     * @param connection
     *            Objeto com as informações da conexão
     * @return Um boolean com o resultado da verificação da conexão
     * @throws ServiceFailureException
     *             Caso ocorra uma falha no serviço
     */
    @Override
    public boolean checkConnection(FileTransferConnection connection)
            throws ServiceFailureException {
        FTPClient ftp = new FTPClient();

        try {
            String server = connection.getServerName();
            String user = connection.getUserName();
            String password = connection.getPassword();

            ftp.connect(server);
            // A refused login yields false. A connection failure yields an exception instead.
            boolean loginOk = ftp.login(user, password);
            ftp.disconnect();

            if (loginOk) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Fecha a conexao
            try {
                if (ftp.isConnected()) {
                    ftp.disconnect();
                }
            } catch (Exception ex) {
                // nothing to do.
            }

            // Only the message of the original failure is carried over.
            throw new ServiceFailureException(e.getMessage());
        }
    }

    /**
     * Cria um job para a requisição de download.
     * 
     * @param request
     *            Objeto com a requisição de download
     * @return Um objeto FTPDownloadJob que executa o download do arquivo
     * @throws ServiceFailureException
     *             Caso ocorra uma falha no serviço
     * 
     * @see FTPDownloadJob
     */
    @Override
    public FileTransferJob createDownloadJob(FileTransferRequest request)
            throws ServiceFailureException {
        return new FTPDownloadJob(request);
    }

    /**
     * Lista as informações do diretório remoto especificado.
     * 
     * @param connection
     *            Objeto com as informações da conexão
     * @param remoteDirPath
     *            Um String com o caminho para o diretório remoto
     * @return Uma lista de objetos FileTransferElement com as informações do
     *         diretório remoto
     * @throws ServiceFailureException
     *             Caso ocorra uma falha no serviço
     */
    @Override
    public List<FileTransferElement> listContent(FileTransferConnection connection, String remoteDirPath)
            throws ServiceFailureException {
        // Each call opens and closes its own FTP connection.
        FTPClient ftp = new FTPClient();
        String systemName;

        try {
            String server = connection.getServerName();
            String user = connection.getUserName();
            String password = connection.getPassword();

            ftp.connect(server);
            boolean loginOk = ftp.login(user, password);
            if (!loginOk) {
                throw new Exception("Bad login");
            }

            // Passive mode makes the client open the data connection. ASCII type is used because
            // only the listing is read.
            ftp.enterLocalPassiveMode();
            ftp.setFileType(FTP.ASCII_FILE_TYPE);
            systemName = ftp.getSystemName();
            // When the server gives no system name, the UNIX listing parser is forced.
            if (systemName == null) {
                FTPClientConfig config = new FTPClientConfig(
                        FTPClientConfig.SYST_UNIX);
                ftp.configure(config);
            }

            FTPFile[] content;

            // "/" lists the root after changing to it. An empty path lists the login directory.
            // Any other value is passed to the server as is. A null path fails and is reported as
            // a ServiceFailureException.
            if (remoteDirPath.equals("/")) {
                ftp.changeWorkingDirectory("/");
                content = ftp.listFiles();
            } else if (remoteDirPath.equals("")) {
                content = ftp.listFiles();
            } else {
                content = ftp.listFiles(remoteDirPath);
            }

            ArrayList<FileTransferElement> list = new ArrayList<FileTransferElement>();

            for (FTPFile entry : content) {
                /* Ignora entradas nulas e os diretórios "." e ".." */
                if (entry != null) {
                    String name = entry.getName();

                    if (name.equals("..") || name.equals(".")) {
                        continue;
                    }

                    boolean isDir = entry.isDirectory();
                    long size = entry.getSize();
                    boolean isLink = entry.isSymbolicLink();

                    FileTransferElement ftpFile = new FileTransferElement(name, isDir, size, isLink);
                    list.add(ftpFile);
                }
            }

            // On success the session is logged out before disconnecting. On failure it is only
            // disconnected.
            ftp.logout();
            ftp.disconnect();

            return list;
        } catch (Exception e) {
            // fecha a conexao
            try {
                if (ftp.isConnected()) {
                    ftp.disconnect();
                }
            } catch (Exception e2) {
                // nothing to do.
            }

            // Only the message of the original failure is carried over.
            throw new ServiceFailureException(e.getMessage());
        }
    }

    /**
     * Cria um job para a requisição de upload.
     * 
     * @param request
     *            Objeto com a requisição de upload
     * @return Um objeto FTPUploadJob que executa o upload do arquivo
     * @throws ServiceFailureException
     *             Caso ocorra uma falha no serviço
     * 
     * @see FTPUploadJob
     */
    @Override
    public FileTransferJob createUploadJob(FileTransferRequest request)
            throws ServiceFailureException {
        return new FTPUploadJob(request);
    }
}
