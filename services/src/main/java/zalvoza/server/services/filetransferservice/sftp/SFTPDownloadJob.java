/*
 * Downloads one remote file over SFTP on port 22 into a project file and updates the request's
 * transferred size as it goes. A JSch session is built first. Then a missing project file is
 * created empty, and the file is flagged under construction. The remote path is split into folder
 * and name, the channel changes to that folder, and the file is copied in 64 KiB chunks until end
 * of stream or an INTERRUPTED status. The finally block closes the streams, clears the flag and
 * disconnects.
 */
package zalvoza.server.services.filetransferservice.sftp;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpProgressMonitor;
import com.jcraft.jsch.UserInfo;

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

/**
 * Implementação do job de download via SFTP.
 */
class SFTPDownloadJob extends FileTransferJob {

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
        String serverName = connection.getServerName();
        String userName = connection.getUserName();
        String password = connection.getPassword();

        JSch jsch = new JSch();
        int port = 22;
        Session session;

        // Only a failure to create the session is wrapped; errors later in this method propagate
        // as thrown.
        try {
            session = jsch.getSession(userName, serverName, port);
        } catch (JSchException e) {
            throw new ServiceFailureException(e.getMessage(), e);
        }

        UserInfo ui = new StubUserInfo(password);
        session.setUserInfo(ui);

        /**
         * Verificando se o arquivo já existe. Se não existir, cria uma entrada
         * vazia para ele no projeto.
         */
        if (!projectService.existsFile(projectId, localPath)) {
            String fileType = ProjectFileType.getFileType(ProjectFileType.UNKNOWN).getCode();
            String fileName = localPath[localPath.length - 1];
            String[] path = Arrays.copyOf(localPath, localPath.length - 1);
            projectService.createFile(projectId, path, fileName, fileType);
        }

        // This is set after the session is built but before connecting, so a refused connection
        // still reaches the finally that clears it.
        projectService.setUnderConstruction(projectId, localPath, true);

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {

            /**
             * Abrindo o canal e a conexão SFTP.
             */
            session.connect();
            Channel baseChannel = session.openChannel("sftp");
            baseChannel.connect();
            // The cast holds because a channel opened as "sftp" is a ChannelSftp.
            ChannelSftp channel = (ChannelSftp) baseChannel;

            /**
             * Separando o arquivo do caminho.
             */
            String[] splittedPath = remoteFilePath.split("/");
            // For "/data/in/f.bin" the split gives {"", "data", "in", "f.bin"}, so file is
            // "f.bin". lastIndexOf('/') is 8, so dir is "/data/in/" with its trailing slash. For
            // "f.bin", lastIndexOf is -1 and dir is empty.
            String file = splittedPath[splittedPath.length - 1];
            String dir = remoteFilePath.substring(0,
                    remoteFilePath.lastIndexOf('/') + 1);

            /**
             * Obtendo o arquivo. Um caminho sem pasta fica no diretório de login.
             */
            if (!dir.isEmpty()) {
                channel.cd(dir);
            }
            // No progress monitor is passed to get; the copy loop counts progress through
            // addTransferredSize instead.
            inputStream = channel.get(file, (SftpProgressMonitor) null);

            /**
             * Preparando os streams de input e output.
             */
            outputStream = projectService.getOutputStream(projectId, localPath);

            final int chunkSize = 64 * 1024;
            byte[] buffer = new byte[chunkSize];
            int bytesRead = 0;

            /**
             * Processando transferência em chunks e atualizando o tamanho da
             * transferência na requisição.
             */
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
                request.addTransferredSize(bytesRead);

                // The status is polled once per chunk. Returning skips the flush below, but the
                // finally still closes both streams, clears the flag and disconnects. The bytes
                // already written stay in the project file.
                FileTransferRequestStatus status = request.getStatus();
                if (status == FileTransferRequestStatus.INTERRUPTED) {
                    return;
                }
            }

            outputStream.flush();

        } finally {
            // The output is closed before the flag is cleared, so the file stays under
            // construction until its stream is closed. Each close logs its own failure, so the
            // later steps still run.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    Server.logSevereMessage(e.getMessage(), e);
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    Server.logSevereMessage(e.getMessage(), e);
                }
            }

            // Its own try keeps a failure here from skipping the session disconnect or replacing a
            // pending exception.
            try {
                projectService.setUnderConstruction(projectId, localPath, false);
            } catch (Exception e) {
                Server.logSevereMessage(e.getMessage(), e);
            }

            // Disconnecting the session also closes its SFTP channel.
            session.disconnect();
        }
    }

    /**
     * Construtor.
     * 
     * @param request
     *            A requisição de transferência.
     */
    public SFTPDownloadJob(FileTransferRequest request) {
        super(request);
    }

}
