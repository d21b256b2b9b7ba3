/*
 * Downloads one remote file over FTP into a project file and reports progress on the transfer
 * request. A missing project file is first created as an empty entry, and the file is flagged
 * under construction for the whole copy. Bytes move from the FTP data stream to the project output
 * stream in 64 KiB chunks, stopping early once the request status reads INTERRUPTED. Any failure
 * is rethrown as a ServiceFailureException after disconnecting, and the finally block closes both
 * streams and clears the flag.
 */
package zalvoza.server.services.filetransferservice.ftp;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.ProjectFileType;
import zalvoza.logic.filetransferservice.FileTransferConnection;
import zalvoza.logic.filetransferservice.FileTransferRequest;
import zalvoza.logic.filetransferservice.FileTransferRequestStatus;
import zalvoza.server.Server;
import zalvoza.server.services.filetransferservice.FileTransferJob;
import zalvoza.server.services.projectservice.ProjectService;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * Implementação do job de download via FTP.
 * 
 */
class FTPDownloadJob extends FileTransferJob {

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

        /**
         * Verificando se o arquivo já existe. Se não existir, cria uma entrada
         * vazia para ele no projeto.
         */
        if (!projectService.existsFile(projectId, localPath)) {
            // The new entry is typed as unknown. The last path element is the file name and the
            // rest is its folder, so {"docs","in","f.bin"} gives name "f.bin" in {"docs","in"}.
            // localPath must hold at least one element, or indexing at length - 1 throws.
            String fileType = ProjectFileType.getFileType(ProjectFileType.UNKNOWN).getCode();
            String fileName = localPath[localPath.length - 1];
            String[] path = Arrays.copyOf(localPath, localPath.length - 1);
            projectService.createFile(projectId, path, fileName, fileType);
        }

        // This is set before the try, so any later failure, including a refused connection,
        // reaches the finally that clears it. A failure in existsFile or createFile leaves the
        // flag untouched.
        projectService.setUnderConstruction(projectId, localPath, true);

        FTPClient ftp = new FTPClient();
        InputStream inStream = null;
        OutputStream outStream = null;
        try {

            /**
             * Abrindo conexão FTP.
             */
            ftp.connect(serverName);
            // login returns false for rejected credentials rather than throwing, so the refusal is
            // raised here and handled by the catch below.
            if (!ftp.login(userName, password)) {
                throw new ServiceFailureException("Invalid login.");
            }
            ftp.setFileType(FTP.BINARY_FILE_TYPE);

            /**
             * Obtendo streams.
             */
            inStream = ftp.retrieveFileStream(remoteFilePath);
            // retrieveFileStream yields null instead of throwing when the server refuses the
            // retrieval, for example for a missing file.
            if (inStream == null) {
                String err = "Null download input stream for: "
                        + remoteFilePath;
                throw new ServiceFailureException(err);
            }
            outStream = projectService.getOutputStream(projectId, localPath);

            // Each read fills at most 65536 bytes (64 * 1024), so a 150000-byte file takes at
            // least three reads, such as 65536, 65536 and 18928.
            final int chunkSize = 64 * 1024;
            byte[] buffer = new byte[chunkSize];
            int bytesRead = 0;

            /**
             * Transferência.
             */
            while ((bytesRead = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, bytesRead);
                request.addTransferredSize(bytesRead);

                // The status is polled once per chunk, so an interruption stops the copy after at
                // most one more chunk is written. The bytes already written stay in the project
                // file, and the session is still closed below.
                FileTransferRequestStatus status = request.getStatus();
                if (status == FileTransferRequestStatus.INTERRUPTED) {
                    break;
                }
            }
            // The data stream is closed and the transfer reply read before the session is logged
            // out.
            inStream.close();
            ftp.completePendingCommand();
            ftp.logout();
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

            throw new ServiceFailureException(e.getMessage(), e);
        } finally {
            // This runs on both success and failure. The project output is closed before the flag
            // is cleared, so the file stays under construction until its stream is closed.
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

            // Its own try keeps a failure to clear the flag from replacing the transfer's outcome;
            // such a failure is only logged.
            try {
                projectService.setUnderConstruction(projectId, localPath, false);
            } catch (Exception e) {
                Server.logSevereMessage(e.getMessage(), e);
            }
        }
    }

    /**
     * Construtor.
     * 
     * @param request
     *            A requisição de transferência.
     */
    FTPDownloadJob(FileTransferRequest request) {
        super(request);
    }

}
