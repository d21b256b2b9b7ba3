package zalvoza.server.services.projectservice;

import zalvoza.exception.ServiceFailureException;
import zalvoza.logic.ClientProjectFile;
import zalvoza.logic.CommonClientProject;
import zalvoza.logic.ProjectFileType;
import zalvoza.logic.UserProjectInfo;
import zalvoza.server.Server;
import zalvoza.server.ServerException;
import zalvoza.server.Service;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/**
 * Serviço de projetos. Cada projeto é o diretório <code>dono/nome</code> dentro do diretório de
 * projetos (<code>Server.projects.dir</code>) e o seu identificador é a String
 * <code>"dono/nome"</code>. Os caminhos dentro de um projeto são vetores de nomes. O
 * compartilhamento dos projetos fica no arquivo {@value #SHARING_FILE} do diretório de projetos.
 */
public class ProjectService extends Service {

    /**
     * Nome do arquivo de compartilhamento, no diretório de projetos.
     */
    private static final String SHARING_FILE = ".sharing.properties";

    /**
     * Instância do serviço.
     */
    private static ProjectService instance;

    /**
     * Diretório de projetos.
     */
    private final File projectsDir;

    /**
     * Usuários com quem cada projeto é compartilhado, por identificador de projeto.
     */
    private final Map<String, List<String>> sharing = new TreeMap<String, List<String>>();

    /**
     * Códigos de tipo dos arquivos criados, pelo caminho do arquivo.
     */
    private final Map<String, String> fileTypes = new ConcurrentHashMap<String, String>();

    /**
     * Caminhos dos arquivos em construção.
     */
    private final Set<String> underConstruction = ConcurrentHashMap.newKeySet();

    /**
     * Cria o serviço.
     */
    public ProjectService() {
        super("ProjectService");
        this.projectsDir = new File(Server.getInstance().getProperty("Server.projects.dir"));
        instance = this;
    }

    /**
     * @return a instância do serviço
     */
    public static ProjectService getInstance() {
        return instance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initService() throws ServerException {
        Server.logInfoMessage("Iniciando serviço de projetos em " + this.projectsDir + "...");
        if (!this.projectsDir.isDirectory() && !this.projectsDir.mkdirs()) {
            throw new ServerException("Falha na criação do diretório de projetos " + this.projectsDir);
        }
        File file = new File(this.projectsDir, SHARING_FILE);
        if (!file.exists()) {
            return;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        }
        catch (IOException e) {
            throw new ServerException("Falha na leitura do compartilhamento de projetos.", e);
        }
        synchronized (this.sharing) {
            for (String projectId : props.stringPropertyNames()) {
                this.sharing.put(projectId,
                    new ArrayList<String>(Arrays.asList(props.getProperty(projectId).split(","))));
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void shutdownService() {
        Server.logInfoMessage("Terminando serviço de projetos...");
    }

    /**
     * Cria um projeto vazio.
     *
     * @param userId dono do projeto
     * @param name nome do projeto
     * @return identificador do projeto
     */
    public Object createProject(Object userId, String name) {
        String projectId = userId + "/" + name;
        File dir = new File(this.projectsDir, projectId);
        if (dir.exists()) {
            throw new ServiceFailureException("Projeto já existe: " + projectId);
        }
        if (!dir.mkdirs()) {
            throw new ServiceFailureException("Falha na criação do projeto " + projectId);
        }
        Server.logFineMessage("Projeto " + projectId + " criado.");
        return projectId;
    }

    /**
     * Abre um projeto.
     *
     * @param projectId identificador do projeto
     * @return o projeto, ou null se não existe
     */
    public CommonClientProject openProject(Object projectId) {
        String[] parts = splitId(projectId);
        if (!new File(this.projectsDir, (String) projectId).isDirectory()) {
            return null;
        }
        return new CommonClientProject(projectId, parts[0], parts[1]);
    }

    /**
     * Obtém os projetos de um usuário.
     *
     * @param userId dono dos projetos
     * @return os projetos, por nome
     */
    public List<UserProjectInfo> getProjectsFromUser(Object userId) {
        List<UserProjectInfo> projects = new ArrayList<UserProjectInfo>();
        File[] dirs = new File(this.projectsDir, String.valueOf(userId)).listFiles(File::isDirectory);
        if (dirs == null) {
            return projects;
        }
        Arrays.sort(dirs);
        for (File dir : dirs) {
            projects.add(new UserProjectInfo(userId + "/" + dir.getName(), userId, dir.getName()));
        }
        return projects;
    }

    /**
     * Obtém os projetos de outros usuários compartilhados com um usuário.
     *
     * @param userId usuário
     * @return os projetos, por identificador
     */
    public List<UserProjectInfo> getProjectsSharedWith(Object userId) {
        List<UserProjectInfo> projects = new ArrayList<UserProjectInfo>();
        synchronized (this.sharing) {
            for (Map.Entry<String, List<String>> entry : this.sharing.entrySet()) {
                String projectId = entry.getKey();
                if (entry.getValue().contains(String.valueOf(userId))
                    && new File(this.projectsDir, projectId).isDirectory()) {
                    String[] parts = splitId(projectId);
                    projects.add(new UserProjectInfo(projectId, parts[0], parts[1]));
                }
            }
        }
        return projects;
    }

    /**
     * Define os usuários com quem um projeto é compartilhado.
     *
     * @param projectId identificador do projeto
     * @param userIds usuários (vazio para nenhum)
     */
    public void setSharedUsers(Object projectId, Collection<?> userIds) {
        getProjectDir(projectId);
        synchronized (this.sharing) {
            List<String> users = new ArrayList<String>();
            for (Object userId : userIds) {
                users.add(String.valueOf(userId));
            }
            if (users.isEmpty()) {
                this.sharing.remove(projectId);
            }
            else {
                this.sharing.put((String) projectId, users);
            }
            saveSharing();
        }
    }

    /**
     * Retira um usuário do compartilhamento de todos os projetos.
     *
     * @param userId usuário
     */
    public void removeUserFromSharedProjects(Object userId) {
        synchronized (this.sharing) {
            for (List<String> users : this.sharing.values()) {
                users.remove(String.valueOf(userId));
            }
            this.sharing.values().removeIf(List::isEmpty);
            saveSharing();
        }
    }

    /**
     * Remove um projeto com todo o seu conteúdo e o seu compartilhamento.
     *
     * @param projectId identificador do projeto
     */
    public void removeProject(Object projectId) {
        File dir = getProjectDir(projectId);
        delete(dir);
        synchronized (this.sharing) {
            if (this.sharing.remove(projectId) != null) {
                saveSharing();
            }
        }
        Server.logFineMessage("Projeto " + projectId + " removido.");
    }

    /**
     * Obtém o diretório de um projeto.
     *
     * @param projectId identificador do projeto
     * @return o diretório
     */
    public File getProjectDir(Object projectId) {
        splitId(projectId);
        File dir = new File(this.projectsDir, (String) projectId);
        if (!dir.isDirectory()) {
            throw new ServiceFailureException("Projeto não encontrado: " + projectId);
        }
        return dir;
    }

    /**
     * Indica se um arquivo existe no projeto.
     *
     * @param projectId identificador do projeto
     * @param path caminho do arquivo
     * @return true se existe
     */
    public boolean existsFile(Object projectId, String[] path) {
        return resolve(projectId, path).exists();
    }

    /**
     * Cria um arquivo vazio.
     *
     * @param projectId identificador do projeto
     * @param dirPath caminho do diretório
     * @param name nome do arquivo
     * @param type código do tipo do arquivo
     */
    public void createFile(Object projectId, String[] dirPath, String name, String type) {
        File file = new File(directory(projectId, dirPath), name);
        try {
            if (!file.createNewFile()) {
                throw new ServiceFailureException("Arquivo já existe: " + file);
            }
        }
        catch (IOException e) {
            throw new ServiceFailureException("Falha na criação do arquivo " + file, e);
        }
        this.fileTypes.put(file.getPath(), type != null ? type : ProjectFileType.UNKNOWN);
    }

    /**
     * Cria um diretório.
     *
     * @param projectId identificador do projeto
     * @param dirPath caminho do diretório pai
     * @param name nome do diretório
     */
    public void createDirectory(Object projectId, String[] dirPath, String name) {
        File dir = new File(directory(projectId, dirPath), name);
        if (!dir.mkdir()) {
            throw new ServiceFailureException("Falha na criação do diretório " + dir);
        }
    }

    /**
     * Remove um arquivo ou um diretório com todo o seu conteúdo.
     *
     * @param projectId identificador do projeto
     * @param path caminho do arquivo
     */
    public void removeFile(Object projectId, String[] path) {
        if (path.length == 0) {
            throw new ServiceFailureException("A raiz do projeto não pode ser removida.");
        }
        delete(existing(projectId, path));
    }

    /**
     * Obtém um filho de um diretório.
     *
     * @param projectId identificador do projeto
     * @param dirPath caminho do diretório
     * @param name nome do filho
     * @return o filho, ou null se não existe
     */
    public ClientProjectFile getChild(Object projectId, String[] dirPath, String name) {
        File file = new File(directory(projectId, dirPath), name);
        if (!file.exists()) {
            return null;
        }
        return describe(file, append(dirPath, name), name);
    }

    /**
     * Obtém um arquivo do projeto.
     *
     * @param projectId identificador do projeto
     * @param path caminho do arquivo (vazio para a raiz)
     * @return o arquivo
     */
    public ClientProjectFile getFile(Object projectId, String[] path) {
        File file = existing(projectId, path);
        String name = path.length == 0 ? splitId(projectId)[1] : path[path.length - 1];
        return describe(file, path, name);
    }

    /**
     * Copia um arquivo ou um diretório com todo o seu conteúdo.
     *
     * @param projectId identificador do projeto
     * @param from caminho de origem
     * @param to caminho de destino, que não pode existir nem ficar dentro da origem
     */
    public void copyFile(Object projectId, String[] from, String[] to) {
        File source = existing(projectId, from);
        File target = target(projectId, to);
        Path sourcePath = source.toPath();
        Path targetPath = target.toPath();
        if (targetPath.startsWith(sourcePath)) {
            throw new ServiceFailureException("Cópia de " + source + " para dentro de si: " + target);
        }
        try (Stream<Path> files = Files.walk(sourcePath)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, targetPath.resolve(sourcePath.relativize(file)));
            }
        }
        catch (IOException e) {
            throw new ServiceFailureException("Falha na cópia de " + source + " para " + target, e);
        }
        moveTypes(source, target, true);
    }

    /**
     * Move um arquivo ou um diretório.
     *
     * @param projectId identificador do projeto
     * @param from caminho de origem
     * @param to caminho de destino, que não pode existir
     */
    public void moveFile(Object projectId, String[] from, String[] to) {
        File source = existing(projectId, from);
        File target = target(projectId, to);
        try {
            Files.move(source.toPath(), target.toPath());
        }
        catch (IOException e) {
            throw new ServiceFailureException("Falha na movimentação de " + source + " para " + target, e);
        }
        moveTypes(source, target, false);
    }

    /**
     * Renomeia um arquivo ou um diretório.
     *
     * @param projectId identificador do projeto
     * @param path caminho do arquivo
     * @param newName novo nome
     */
    public void renameFile(Object projectId, String[] path, String newName) {
        if (path.length == 0) {
            throw new ServiceFailureException("A raiz do projeto não pode ser renomeada.");
        }
        String[] to = path.clone();
        to[to.length - 1] = newName;
        moveFile(projectId, path, to);
    }

    /**
     * Abre um arquivo para leitura.
     *
     * @param projectId identificador do projeto
     * @param path caminho do arquivo
     * @return o fluxo de leitura
     * @throws IOException em caso de erro de E/S
     */
    public InputStream getInputStream(Object projectId, String[] path) throws IOException {
        return new FileInputStream(existing(projectId, path));
    }

    /**
     * Abre um arquivo para escrita, substituindo o seu conteúdo.
     *
     * @param projectId identificador do projeto
     * @param path caminho do arquivo
     * @return o fluxo de escrita
     * @throws IOException em caso de erro de E/S
     */
    public OutputStream getOutputStream(Object projectId, String[] path) throws IOException {
        return new FileOutputStream(existing(projectId, path));
    }

    /**
     * Marca ou desmarca um arquivo como em construção.
     *
     * @param projectId identificador do projeto
     * @param path caminho do arquivo
     * @param mark true para marcar
     */
    public void setUnderConstruction(Object projectId, String[] path, boolean mark) {
        String key = resolve(projectId, path).getPath();
        if (mark) {
            this.underConstruction.add(key);
        }
        else {
            this.underConstruction.remove(key);
        }
    }

    /**
     * Indica se um arquivo está em construção.
     *
     * @param projectId identificador do projeto
     * @param path caminho do arquivo
     * @return true se está em construção
     */
    public boolean isUnderConstruction(Object projectId, String[] path) {
        return this.underConstruction.contains(resolve(projectId, path).getPath());
    }

    /**
     * Separa o identificador de um projeto em dono e nome.
     *
     * @param projectId identificador do projeto
     * @return dono e nome
     */
    private static String[] splitId(Object projectId) {
        String[] parts = projectId instanceof String ? ((String) projectId).split("/", -1) : null;
        if (parts == null || parts.length != 2 || parts[0].isEmpty() || parts[1].isEmpty()) {
            throw new ServiceFailureException("Identificador de projeto inválido: " + projectId);
        }
        return parts;
    }

    /**
     * Obtém o arquivo de um caminho do projeto.
     *
     * @param projectId identificador do projeto
     * @param path caminho
     * @return o arquivo, existente ou não
     */
    private File resolve(Object projectId, String[] path) {
        File file = getProjectDir(projectId);
        for (String name : path) {
            file = new File(file, name);
        }
        return file;
    }

    /**
     * Obtém um arquivo existente do projeto.
     *
     * @param projectId identificador do projeto
     * @param path caminho
     * @return o arquivo
     */
    private File existing(Object projectId, String[] path) {
        File file = resolve(projectId, path);
        if (!file.exists()) {
            throw new ServiceFailureException("Arquivo não encontrado: " + String.join("/", path));
        }
        return file;
    }

    /**
     * Obtém um diretório existente do projeto.
     *
     * @param projectId identificador do projeto
     * @param path caminho
     * @return o diretório
     */
    private File directory(Object projectId, String[] path) {
        File dir = resolve(projectId, path);
        if (!dir.isDirectory()) {
            throw new ServiceFailureException("Diretório não encontrado: " + String.join("/", path));
        }
        return dir;
    }

    /**
     * Obtém o destino de uma cópia ou movimentação: não pode existir e o seu pai tem que ser um
     * diretório.
     *
     * @param projectId identificador do projeto
     * @param path caminho do destino
     * @return o arquivo de destino
     */
    private File target(Object projectId, String[] path) {
        File file = resolve(projectId, path);
        if (file.exists()) {
            throw new ServiceFailureException("Arquivo já existe: " + String.join("/", path));
        }
        if (!file.getParentFile().isDirectory()) {
            throw new ServiceFailureException("Diretório não encontrado: " + file.getParent());
        }
        return file;
    }

    /**
     * Monta o retrato de um arquivo, com os filhos se for diretório.
     *
     * @param file arquivo
     * @param path caminho no projeto
     * @param name nome
     * @return o retrato
     */
    private ClientProjectFile describe(File file, String[] path, String name) {
        if (!file.isDirectory()) {
            String type = this.fileTypes.getOrDefault(file.getPath(), ProjectFileType.UNKNOWN);
            return new ClientProjectFile(name, path, false, file.length(), type,
                Collections.<ClientProjectFile>emptyList());
        }
        File[] files = file.listFiles();
        Arrays.sort(files);
        List<ClientProjectFile> children = new ArrayList<ClientProjectFile>();
        for (File child : files) {
            children.add(describe(child, append(path, child.getName()), child.getName()));
        }
        return new ClientProjectFile(name, path, true, 0, ProjectFileType.DIRECTORY, children);
    }

    /**
     * Acrescenta um nome a um caminho.
     *
     * @param path caminho
     * @param name nome
     * @return o novo caminho
     */
    private static String[] append(String[] path, String name) {
        String[] result = Arrays.copyOf(path, path.length + 1);
        result[path.length] = name;
        return result;
    }

    /**
     * Remove um arquivo ou diretório com todo o seu conteúdo, e os tipos registrados.
     *
     * @param file arquivo
     */
    private void delete(File file) {
        try (Stream<Path> files = Files.walk(file.toPath())) {
            for (Path path : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(path);
            }
        }
        catch (IOException e) {
            throw new ServiceFailureException("Falha na remoção de " + file, e);
        }
        moveTypes(file, null, false);
    }

    /**
     * Leva os tipos registrados de um arquivo e dos seus descendentes para outro caminho.
     *
     * @param from arquivo de origem
     * @param to arquivo de destino (null para só esquecer os tipos)
     * @param keep true para manter os tipos da origem (cópia)
     */
    private void moveTypes(File from, File to, boolean keep) {
        String prefix = from.getPath();
        for (Map.Entry<String, String> entry : new ArrayList<Map.Entry<String, String>>(
            this.fileTypes.entrySet())) {
            String key = entry.getKey();
            if (key.equals(prefix) || key.startsWith(prefix + File.separator)) {
                if (to != null) {
                    this.fileTypes.put(to.getPath() + key.substring(prefix.length()), entry.getValue());
                }
                if (!keep) {
                    this.fileTypes.remove(key);
                }
            }
        }
    }

    /**
     * Grava o compartilhamento dos projetos. Chamado com o mapa travado.
     */
    private void saveSharing() {
        Properties props = new Properties();
        for (Map.Entry<String, List<String>> entry : this.sharing.entrySet()) {
            props.setProperty(entry.getKey(), String.join(",", entry.getValue()));
        }
        try (OutputStream out = new FileOutputStream(new File(this.projectsDir, SHARING_FILE))) {
            props.store(out, "Compartilhamento de projetos");
        }
        catch (IOException e) {
            throw new ServiceFailureException("Falha na gravação do compartilhamento de projetos.", e);
        }
    }
}
