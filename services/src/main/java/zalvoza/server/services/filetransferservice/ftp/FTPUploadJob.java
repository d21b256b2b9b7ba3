package zalvoza.server.services.filetransferservice.ftp;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.filetransferservice.FileTransferConnection;
import zalvoza.logic.filetransferservice.FileTransferRequest;
import zalvoza.logic.filetransferservice.FileTransferRequestStatus;
import zalvoza.server.Server;
import zalvoza.server.services.filetransferservice.FileTransferJob;
import zalvoza.server.services.projectservice.ProjectService;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * Implementação do job de upload via FTP.
 */
class FTPUploadJob extends FileTransferJob {

    /**
     * @see FileTransferJob#transfer
     */
    @Override
    protected void transfer() throws Exception {

        ProjectService projectService = ProjectService.getInstance();

        FileTransferRequest request = this.getRequest();
        FileTransferConnection connection = request.getConnection();

        Object projectId = connection.getProjectId();

        /**
         * O path do arquivo local.
         */
        String[] localPath = request.getLocalFilePath();

        /**
         * O path do arquivo remoto com '/' como separador.
         */
        String remoteFilePath = request.getRemoteFilePath();
        String password = connection.getPassword();
        String userName = connection.getUserName();
        String serverName = connection.getServerName();

        // Unlike the download, an upload reads the project file and never marks it as under
        // construction.
        FTPClient ftp = new FTPClient();
        InputStream inStream = null;
        OutputStream outStream = null;
        try {

            /**
             * Abrindo conexão FTP.
             */
            ftp.connect(serverName);
            if (!ftp.login(userName, password)) {
                throw new ServiceFailureException("Invalid login.");
            }
            ftp.setFileType(FTP.BINARY_FILE_TYPE);

            /**
             * Processando transferência.
             */
            inStream = projectService.getInputStream(projectId, localPath);
            // The remote file is opened before the local one, so a failure reading the local file
            // happens after the remote store has begun.
            outStream = ftp.storeFileStream(remoteFilePath);
            // storeFileStream returns null when the server refuses the store.
            if (outStream == null) {
                String err = "Null upload output stream for: " + remoteFilePath;
                throw new ServiceFailureException(err);
            }

            final int chunkSize = 64 * 1024;
            byte[] buffer = new byte[chunkSize];
            int bytesRead = 0;
            while ((bytesRead = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, bytesRead);
                // Progress is counted before the status check. An interrupted upload leaves the
                // remote file holding the bytes sent so far.
                request.addTransferredSize(bytesRead);

                FileTransferRequestStatus status = request.getStatus();
                if (status == FileTransferRequestStatus.INTERRUPTED) {
                    break;
                }
            }
            outStream.close();
            // A refusal in the transfer reply, after the data was sent, fails the upload.
            if (!ftp.completePendingCommand()) {
                throw new ServiceFailureException(ftp.getReplyString());
            }
            ftp.disconnect();

        } catch (Exception e) {

            /**
             * Fecha a conexao
             */
            try {
                if (ftp.isConnected()) {
                    ftp.disconnect();
                }
            } catch (Exception ex) {
                Server.logSevereMessage(e.getMessage(), ex);
            }

            // Only the message of the original failure is carried over.
            throw new ServiceFailureException(e.getMessage());
        } finally {
            // On success the store stream was already closed and the reply read; here it is closed
            // after a failure. The input is closed after it.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception e) {
                    Server.logSevereMessage(e.getMessage(), e);
                }
            }

            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception e) {
                    Server.logSevereMessage(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Construtor.
     * 
     * @param request
     *            A requisição de transferência.
     */
    FTPUploadJob(FileTransferRequest request) {
        super(request);
    }

}
