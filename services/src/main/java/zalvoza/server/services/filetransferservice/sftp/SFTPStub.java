package zalvoza.server.services.filetransferservice.sftp;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.UserInfo;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.filetransferservice.FileTransferConnection;
import zalvoza.logic.filetransferservice.FileTransferElement;
import zalvoza.logic.filetransferservice.FileTransferRequest;
import zalvoza.server.services.filetransferservice.FileTransferJob;
import zalvoza.server.services.filetransferservice.FileTransferProtocolStub;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Implementação da interface FileTransferProtocolStub para o protocolo SFTP.
 * </p>
 * Para cada método implementando nessa classe será criada uma nova conexão com
 * o servidor SFTP.
 * 
 */
public class SFTPStub implements FileTransferProtocolStub {

    /**
     * Verifica a conexão no servidor SFTP.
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

        String serverName = connection.getServerName();
        String userName = connection.getUserName();
        String password = connection.getPassword();

        JSch jsch = new JSch();
        // The SSH port is fixed at 22.
        int port = 22;
        Session session = null;
        try {
            session = jsch.getSession(userName, serverName, port);
        } catch (JSchException e) {
            // A failure to create the session is thrown. Failures after this point only make the
            // check return false.
            throw new ServiceFailureException(e.getMessage());
        }

        UserInfo ui = new StubUserInfo(password);
        session.setUserInfo(ui);

        try {

            /**
             * Tentando abrir a conexão.
             */
            session.connect();

            /**
             * Abrindo o canal SFTP.
             */
            Channel baseChannel = session.openChannel("sftp");
            baseChannel.connect();

            /**
             * Se não há exceções até aqui, considera que a conexão está ok.
             */
            return true;

        } catch (Exception e) {
            // Any failure to connect or to open the SFTP channel counts as a bad connection.
            return false;
        } finally {
            session.disconnect();
        }

    }

    /**
     * Cria um job para a requisição de download.
     * 
     * @param request
     *            Objeto com a requisição de download
     * @return Um objeto SFTPDownloadJob que executa o download do arquivo
     * @throws ServiceFailureException
     *             Caso ocorra uma falha no serviço
     * 
     * @see SFTPDownloadJob
     */
    @Override
    public FileTransferJob createDownloadJob(FileTransferRequest request)
            throws ServiceFailureException {

        return new SFTPDownloadJob(request);
    }

    /**
     * Cria um job para a requisição de upload.
     * 
     * @param request
     *            Objeto com a requisição de upload
     * @return Um objeto SFTPUploadJob que executa o upload do arquivo
     * @throws ServiceFailureException
     *             Caso ocorra uma falha no serviço
     * 
     * @see SFTPUploadJob
     */
    @Override
    public FileTransferJob createUploadJob(FileTransferRequest request)
            throws ServiceFailureException {

        return new SFTPUploadJob(request);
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
    @SuppressWarnings("rawtypes")
    public List<FileTransferElement> listContent(
            FileTransferConnection connection, String remoteDirPath)
            throws ServiceFailureException {

        // Each call opens its own SFTP session.
        String serverName = connection.getServerName();
        String userName = connection.getUserName();
        String password = connection.getPassword();

        final String SLASH = "/";
        /**
         * Se o caminho do diretório remoto chegou vazio, assume a raiz do
         * servidor.
         */
        String rmtDirPath = remoteDirPath.trim();
        if (rmtDirPath.equals("")) {
            rmtDirPath = SLASH;
        }

        JSch jsch = new JSch();
        int port = 22;
        Session session = null;
        try {
            session = jsch.getSession(userName, serverName, port);
        } catch (JSchException e) {
            throw new ServiceFailureException(e.getMessage());
        }

        ArrayList<FileTransferElement> elements = new ArrayList<FileTransferElement>();

        UserInfo ui = new StubUserInfo(password);
        session.setUserInfo(ui);

        try {
            /**
             * Tentando abrir a conexão.
             */
            session.connect();

            /**
             * Abrindo o canal SFTP.
             */
            Channel baseChannel = session.openChannel("sftp");
            baseChannel.connect();
            ChannelSftp channel = (ChannelSftp) baseChannel;

            // Unlike the FTP listing, no names are filtered out, so the result contains every
            // LsEntry the server returns.
            Vector ls = channel.ls(rmtDirPath);

            /**
             * Se o resultado da operação for nulo, retorna a lista vazia.
             */
            if (ls == null) {
                return elements;
            }

            /**
             * Tratando os resultados da execução da operação.
             */
            for (int i = 0; i < ls.size(); i++) {
                Object obj = ls.elementAt(i);
                // Elements that are not LsEntry objects are skipped.
                if (obj instanceof com.jcraft.jsch.ChannelSftp.LsEntry) {
                    com.jcraft.jsch.ChannelSftp.LsEntry entry = (com.jcraft.jsch.ChannelSftp.LsEntry) obj;
                    String name = entry.getFilename();
                    SftpATTRS attrs = entry.getAttrs();
                    boolean isDir = attrs.isDir();
                    long size = attrs.getSize();
                    boolean isLink = attrs.isLink();

                    FileTransferElement elem = new FileTransferElement(name,
                            isDir, size, isLink);

                    elements.add(elem);
                }
            }

            return elements;
        } catch (Exception e) {
            // Only the message of the original failure is carried over.
            throw new ServiceFailureException(e.getMessage());
        } finally {
            session.disconnect();
        }
    }

}
