package zalvoza.server.services.commandpersistenceservice;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.CommandInfo;
import zalvoza.server.Server;
import zalvoza.server.ServerException;
import zalvoza.server.Service;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Serviço que guarda os comandos submetidos em disco, um arquivo serializado por comando numa
 * pasta por projeto, de modo que sobrevivam a uma reinicialização do servidor.
 */
public class CommandPersistenceService extends Service {

    /**
     * Extensão dos arquivos de comando.
     */
    private static final String EXTENSION = ".cmd";

    private static CommandPersistenceService instance;

    /**
     * Pasta raiz dos comandos.
     */
    private File dir;

    /**
     * Cria o serviço.
     */
    public CommandPersistenceService() {
        super("CommandPersistenceService");
        instance = this;
    }

    /**
     * @return a instância do serviço
     */
    public static CommandPersistenceService getInstance() {
        return instance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initService() throws ServerException {
        this.dir = new File(getStringProperty("dir"));
        if (!this.dir.isDirectory() && !this.dir.mkdirs()) {
            throw new ServerException("Não foi possível criar a pasta de comandos " + this.dir);
        }
        Server.logInfoMessage("Comandos persistidos em " + this.dir.getAbsolutePath());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void shutdownService() {
        Server.logInfoMessage("Serviço de persistência de comandos terminado.");
    }

    /**
     * Obtém um comando de um projeto.
     *
     * @param projectId projeto do comando
     * @param cmdId identificador do comando
     * @return o comando, ou null se não há
     */
    public synchronized CommandInfo getCommandInfo(Object projectId, String cmdId) {
        return read(getCommandFile(projectId, cmdId));
    }

    /**
     * Obtém um comando pelo seu identificador, em qualquer projeto. Usado pelo SGAService, que só
     * recebe o identificador dos comandos que os SGAs informam.
     *
     * @param cmdId identificador do comando
     * @return o comando, ou null se não há
     */
    public synchronized CommandInfo getCommandInfo(String cmdId) {
        File[] projectDirs = this.dir.listFiles(File::isDirectory);
        if (projectDirs != null) {
            for (File projectDir : projectDirs) {
                CommandInfo info = read(new File(projectDir, encode(cmdId) + EXTENSION));
                if (info != null) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Grava um comando, substituindo a sua versão anterior.
     *
     * @param info comando
     */
    public synchronized void saveCommandInfo(CommandInfo info) {
        File file = getCommandFile(info.getProjectId(), info.getId());
        File temp = new File(file.getParentFile(), file.getName() + ".tmp");
        try {
            Files.createDirectories(file.getParentFile().toPath());
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp))) {
                out.writeObject(info);
            }
            // A troca do arquivo inteiro evita que uma leitura encontre um comando pela metade.
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.ATOMIC_MOVE);
        }
        catch (IOException e) {
            throw new ServiceFailureException("Erro ao gravar o comando " + info.getId(), e);
        }
    }

    /**
     * Lê um arquivo de comando.
     *
     * @param file arquivo
     * @return o comando, ou null se o arquivo não existe
     */
    private CommandInfo read(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (CommandInfo) in.readObject();
        }
        catch (IOException | ClassNotFoundException e) {
            throw new ServiceFailureException("Erro ao ler o comando " + file, e);
        }
    }

    /**
     * @param projectId projeto
     * @param cmdId comando
     * @return o arquivo do comando
     */
    private File getCommandFile(Object projectId, String cmdId) {
        return new File(new File(this.dir, encode(projectId.toString())), encode(cmdId) + EXTENSION);
    }

    /**
     * Codifica um identificador como nome de arquivo (a '/' dos projetos inclusive).
     *
     * @param id identificador
     * @return nome de arquivo
     */
    private static String encode(String id) {
        return URLEncoder.encode(id, StandardCharsets.UTF_8);
    }
}
