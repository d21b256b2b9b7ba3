package zalvoza.server.services.wioservice;

import zalvoza.server.Server;
import zalvoza.server.ServerException;
import zalvoza.server.Service;
import zalvoza.server.services.wioservice.idl.WIOServiceException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.omg.CORBA.UserException;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Serviço de E/S web (WIO): publica, no ORB do servidor, o sistema de arquivos
 * (<code>WIOFileSystem</code>) que dá aos clientes web acesso aos projetos dos usuários.
 * O IOR do sistema de arquivos é gravado no arquivo da propriedade <code>ior.file</code>;
 * os limites vêm das propriedades <code>max.read.kb</code>, <code>max.write.kb</code>,
 * <code>max.opened.projects</code> e <code>max.opened.files</code>, e a URL do cliente web
 * de <code>web.url</code>.
 */
public class WIOService extends Service {

    private static WIOService instance;

    private WIOFileSystemServant fileSystem;

    /**
     * Cria o serviço.
     */
    public WIOService() {
        super("WIOService");
        instance = this;
    }

    /**
     * Obtém a instância do serviço.
     *
     * @return o serviço
     */
    public static WIOService getInstance() {
        return instance;
    }

    /**
     * Ativa o sistema de arquivos no POA raiz do servidor e grava o seu IOR.
     */
    @Override
    public void initService() throws ServerException {
        Server.logInfoMessage("Iniciando serviço WIO...");
        File iorFile = new File(getStringProperty("ior.file"));
        fileSystem = new WIOFileSystemServant(this);
        try {
            String ior = Server.getInstance().getORB().object_to_string(activate(fileSystem));
            File dir = iorFile.getAbsoluteFile().getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("não foi possível criar " + dir);
            }
            Files.write(iorFile.toPath(), ior.getBytes(StandardCharsets.US_ASCII));
        }
        catch (WIOServiceException | IOException e) {
            throw new ServerException("Falha ao publicar o WIOFileSystem em " + iorFile, e);
        }
        Server.logInfoMessage("IOR do WIOFileSystem gravado em " + iorFile);
    }

    /**
     * Fecha os projetos abertos e desativa o sistema de arquivos.
     */
    @Override
    public void shutdownService() {
        Server.logInfoMessage("Terminando serviço WIO...");
        if (fileSystem != null) {
            fileSystem.closeProjects();
            deactivate(fileSystem);
        }
    }

    /**
     * Ativa um servant no POA raiz do servidor.
     *
     * @param servant o servant
     * @return a referência do objeto ativado
     * @throws WIOServiceException se o POA recusar a ativação
     */
    static org.omg.CORBA.Object activate(Servant servant) throws WIOServiceException {
        POA poa = Server.getInstance().getRootPOA();
        try {
            return poa.id_to_reference(poa.activate_object(servant));
        }
        catch (UserException e) {
            Server.logSevereMessage("Falha ao ativar objeto WIO", e);
            throw new WIOServiceException("Falha ao ativar objeto: " + e);
        }
    }

    /**
     * Desativa um servant ativado por {@link #activate(Servant)}.
     *
     * @param servant o servant
     */
    static void deactivate(Servant servant) {
        POA poa = Server.getInstance().getRootPOA();
        try {
            poa.deactivate_object(poa.servant_to_id(servant));
        }
        catch (UserException e) {
            Server.logWarningMessage("Falha ao desativar objeto WIO: " + e);
        }
    }
}
