package zalvoza.server.services.filetransferservice.sftp;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpProgressMonitor;
import com.jcraft.jsch.UserInfo;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.filetransferservice.FileTransferConnection;
import zalvoza.logic.filetransferservice.FileTransferRequest;
import zalvoza.logic.filetransferservice.FileTransferRequestStatus;
import zalvoza.server.Server;
import zalvoza.server.services.filetransferservice.FileTransferJob;
import zalvoza.server.services.projectservice.ProjectService;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Implementação do job de upload via SFTP.
 */
class SFTPUploadJob extends FileTransferJob {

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
        // The SSH port is fixed at 22.
        int port = 22;
        Session session;

        try {
            session = jsch.getSession(userName, serverName, port);
        } catch (JSchException e) {
            throw new ServiceFailureException(e.getMessage(), e);
        }

        UserInfo ui = new StubUserInfo(password);
        session.setUserInfo(ui);

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {

            /**
             * Abrindo o canal e a conexão SFTP.
             */
            session.connect();
            Channel baseChannel = session.openChannel("sftp");
            baseChannel.connect();
            ChannelSftp channel = (ChannelSftp) baseChannel;

            /**
             * Separando o arquivo do caminho.
             */
            String[] splittedPath = remoteFilePath.split("/");
            String file = splittedPath[splittedPath.length - 1];
            String dir = remoteFilePath.substring(0,
                    remoteFilePath.lastIndexOf('/') + 1);

            /**
             * Preparando para o upload. Um caminho sem pasta fica no diretório
             * de login.
             */
            if (!dir.isEmpty()) {
                channel.cd(dir);
            }
            // OVERWRITE replaces any existing remote file. It is opened before the local file, so
            // a local read failure comes after the remote file was opened.
            outputStream = channel.put(file, (SftpProgressMonitor) null, ChannelSftp.OVERWRITE);
            inputStream = projectService.getInputStream(projectId, localPath);

            final int chunkSize = 64 * 1024;
            byte[] buffer = new byte[chunkSize];
            int bytesRead = 0;

            /**
             * Processando transferência em chunks e atualizando o tamanho da
             * transferência na requisição.
             */
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
                // Progress is counted before the status check. An interrupted upload leaves the
                // remote file holding the bytes sent so far.
                request.addTransferredSize(bytesRead);

                FileTransferRequestStatus status = request.getStatus();
                if (status == FileTransferRequestStatus.INTERRUPTED) {
                    return;
                }
            }

            // Reached only when the whole local file has been read. Closing here lets a failure
            // to end the remote file fail the transfer.
            outputStream.flush();
            outputStream.close();

        } finally {
            // With no catch block, failures leave this method unwrapped after the streams are
            // closed. On success the remote stream is already closed.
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
    public SFTPUploadJob(FileTransferRequest request) {
        super(request);
    }

}
