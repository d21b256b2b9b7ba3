package zalvoza.server.services.wioservice;

import zalvoza.logic.ClientProjectFile;
import zalvoza.server.Server;
import zalvoza.server.services.projectservice.ProjectService;
import zalvoza.server.services.wioservice.idl.FileInfo;
import zalvoza.server.services.wioservice.idl.WIOFile;
import zalvoza.server.services.wioservice.idl.WIOFileHelper;
import zalvoza.server.services.wioservice.idl.WIOProjectPOA;
import zalvoza.server.services.wioservice.idl.WIOServiceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Servant de um projeto aberto pelo <code>WIOFileSystem</code>. Os caminhos são relativos à
 * raiz do projeto, com o separador "/" (a cadeia vazia é a raiz). Cada <code>WIOFile</code>
 * entregue conta como arquivo aberto até o {@link #destroy()} do projeto.
 */
public class WIOProjectServant extends WIOProjectPOA {

    private static final String SEPARATOR = WIOFileSystemServant.SEPARATOR;

    private final WIOFileSystemServant fileSystem;
    private final Object projectId;
    private final String name;
    private final String userId;
    private final List<WIOFileServant> openedFiles = new ArrayList<WIOFileServant>();

    /**
     * Cria o servant.
     *
     * @param fileSystem o sistema de arquivos que abriu o projeto
     * @param projectId o identificador do projeto no <code>ProjectService</code>
     * @param name o nome do projeto
     * @param userId o usuário que abriu o projeto
     */
    WIOProjectServant(WIOFileSystemServant fileSystem, Object projectId, String name,
        String userId) {
        this.fileSystem = fileSystem;
        this.projectId = projectId;
        this.name = name;
        this.userId = userId;
    }

    /**
     * Obtém o identificador do projeto.
     *
     * @return o nome com que o projeto foi aberto
     */
    @Override
    public String getId() {
        return name;
    }

    /**
     * Obtém o usuário que abriu o projeto.
     *
     * @return o login do usuário
     */
    @Override
    public String getUser() {
        return userId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public WIOFile getRootFile() throws WIOServiceException {
        return open(new String[0]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public WIOFile getFile(String path) throws WIOServiceException {
        String[] p = split(path);
        try {
            projects().getFile(projectId, p);
        }
        catch (RuntimeException e) {
            throw failure("getFile " + path, e);
        }
        return open(p);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fileExists(String path) throws WIOServiceException {
        try {
            return projects().existsFile(projectId, split(path));
        }
        catch (RuntimeException e) {
            throw failure("fileExists " + path, e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized WIOFile createDirectory(String path) throws WIOServiceException {
        String[] p = named(path);
        checkOpenedFiles();
        try {
            projects().createDirectory(projectId, parent(p), p[p.length - 1]);
        }
        catch (RuntimeException e) {
            throw failure("createDirectory " + path, e);
        }
        return open(p);
    }

    /**
     * Cria um arquivo vazio.
     *
     * @param path o caminho do arquivo
     * @param type o código do tipo do arquivo
     * @param userId o usuário que cria o arquivo: o mesmo que abriu o projeto
     */
    @Override
    public synchronized WIOFile createFile(String path, String type, String userId)
        throws WIOServiceException {
        if (!this.userId.equals(userId)) {
            throw new WIOServiceException("Usuário " + userId + " não abriu o projeto " + name);
        }
        String[] p = named(path);
        checkOpenedFiles();
        try {
            projects().createFile(projectId, parent(p), p[p.length - 1], type);
        }
        catch (RuntimeException e) {
            throw failure("createFile " + path, e);
        }
        return open(p);
    }

    /**
     * Copia um arquivo ou diretório.
     *
     * @param fromPath o caminho de origem
     * @param toPath o caminho da cópia (não pode existir; o diretório pai sim)
     */
    @Override
    public void copyFile(String fromPath, String toPath) throws WIOServiceException {
        String[] from = named(fromPath);
        String[] to = named(toPath);
        try {
            projects().copyFile(projectId, from, to);
        }
        catch (RuntimeException e) {
            throw failure("copyFile " + fromPath + " " + toPath, e);
        }
    }

    /**
     * Move um arquivo ou diretório.
     *
     * @param fromPath o caminho de origem
     * @param toPath o novo caminho (não pode existir; o diretório pai sim)
     */
    @Override
    public void moveFile(String fromPath, String toPath) throws WIOServiceException {
        String[] from = named(fromPath);
        String[] to = named(toPath);
        try {
            projects().moveFile(projectId, from, to);
        }
        catch (RuntimeException e) {
            throw failure("moveFile " + fromPath + " " + toPath, e);
        }
    }

    /**
     * Renomeia um arquivo ou diretório, que fica no mesmo diretório.
     *
     * @param path o caminho do arquivo
     * @param newName o novo nome (um nome só, que não pode existir)
     */
    @Override
    public void renameFile(String path, String newName) throws WIOServiceException {
        String[] p = split(path);
        if (split(newName).length != 1 || newName.contains(SEPARATOR)) {
            throw new WIOServiceException("Nome inválido: " + newName);
        }
        try {
            projects().renameFile(projectId, p, newName);
        }
        catch (RuntimeException e) {
            throw failure("renameFile " + path + " " + newName, e);
        }
    }

    /**
     * Remove um arquivo ou diretório (com o seu conteúdo).
     *
     * @param path o caminho do arquivo
     */
    @Override
    public void deleteFile(String path) throws WIOServiceException {
        String[] p = split(path);
        try {
            projects().removeFile(projectId, p);
        }
        catch (RuntimeException e) {
            throw failure("deleteFile " + path, e);
        }
    }

    /**
     * Descreve o conteúdo de um diretório.
     *
     * @param path o caminho do diretório
     * @param recursive se inclui o conteúdo dos subdiretórios (cada diretório antes do seu
     *        conteúdo)
     * @return a descrição de cada arquivo, vazia para um arquivo que não é diretório
     */
    @Override
    public FileInfo[] getFilesInfo(String path, boolean recursive) throws WIOServiceException {
        String[] p = split(path);
        List<FileInfo> infos = new ArrayList<FileInfo>();
        try {
            addInfos(projects().getFile(projectId, p).getChildren(), recursive, infos);
        }
        catch (RuntimeException e) {
            throw failure("getFilesInfo " + path, e);
        }
        return infos.toArray(new FileInfo[infos.size()]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized int getNumOpenedFiles() {
        return openedFiles.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMaxOpenedFiles() {
        return fileSystem.getMaxOpenedFiles();
    }

    /**
     * Fecha o projeto: libera os arquivos entregues e desativa o projeto.
     */
    @Override
    public void destroy() {
        synchronized (this) {
            for (WIOFileServant file : openedFiles) {
                WIOService.deactivate(file);
                Server.logFineMessage("WIO: arquivo " + file + " liberado");
            }
            openedFiles.clear();
        }
        WIOService.deactivate(this);
        fileSystem.closed(this);
        Server.logInfoMessage("WIO: projeto " + projectId + " fechado por " + userId);
    }

    /**
     * Entrega um <code>WIOFile</code>, respeitando o limite de arquivos abertos.
     */
    private synchronized WIOFile open(String[] path) throws WIOServiceException {
        checkOpenedFiles();
        WIOFileServant file = new WIOFileServant(path);
        WIOFile ref = WIOFileHelper.narrow(WIOService.activate(file));
        openedFiles.add(file);
        return ref;
    }

    /**
     * Recusa um novo <code>WIOFile</code> quando o limite de arquivos abertos foi atingido.
     * Chamado com o projeto travado.
     */
    private void checkOpenedFiles() throws WIOServiceException {
        if (openedFiles.size() >= getMaxOpenedFiles()) {
            throw new WIOServiceException("Limite de arquivos abertos atingido ("
                + getMaxOpenedFiles() + ")");
        }
    }

    private static void addInfos(List<ClientProjectFile> files, boolean recursive,
        List<FileInfo> infos) {
        for (ClientProjectFile file : files) {
            infos.add(new FileInfo(file.getStringPath(), file.getName(), file.isDirectory(),
                file.size(), file.getType()));
            if (recursive && file.isDirectory()) {
                addInfos(file.getChildren(), true, infos);
            }
        }
    }

    /**
     * Caminho de um arquivo fora da raiz do projeto.
     */
    private String[] named(String path) throws WIOServiceException {
        String[] p = split(path);
        if (p.length == 0) {
            throw new WIOServiceException("Operação inválida na raiz do projeto: " + path);
        }
        return p;
    }

    private WIOServiceException failure(String operation, RuntimeException e) {
        Server.logWarningMessage("WIO: falha em " + operation + " no projeto " + projectId + ": "
            + e.getMessage());
        return new WIOServiceException(operation + ": " + e.getMessage());
    }

    private static ProjectService projects() {
        return ProjectService.getInstance();
    }

    private static String[] parent(String[] path) {
        return Arrays.copyOf(path, path.length - 1);
    }

    /**
     * Divide um caminho do IDL nos seus nomes, recusando "." e "..".
     */
    private static String[] split(String path) throws WIOServiceException {
        List<String> names = new ArrayList<String>();
        for (String n : path.split(SEPARATOR)) {
            if (n.equals(".") || n.equals("..")) {
                throw new WIOServiceException("Caminho inválido: " + path);
            }
            if (!n.isEmpty()) {
                names.add(n);
            }
        }
        return names.toArray(new String[names.size()]);
    }
}
