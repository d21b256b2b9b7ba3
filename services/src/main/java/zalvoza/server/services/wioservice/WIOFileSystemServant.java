package zalvoza.server.services.wioservice;

import zalvoza.logic.User;
import zalvoza.logic.UserProjectInfo;
import zalvoza.logic.Version;
import zalvoza.server.Server;
import zalvoza.server.services.administrationservice.AdministrationService;
import zalvoza.server.services.projectservice.ProjectService;
import zalvoza.server.services.wioservice.idl.AlgorithmInfo;
import zalvoza.server.services.wioservice.idl.UserProject;
import zalvoza.server.services.wioservice.idl.WIOFileSystemPOA;
import zalvoza.server.services.wioservice.idl.WIOProject;
import zalvoza.server.services.wioservice.idl.WIOProjectHelper;
import zalvoza.server.services.wioservice.idl.WIOServiceException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Servant do <code>WIOFileSystem</code>: autentica os usuários, lista e abre os seus
 * projetos (próprios ou compartilhados com eles) e informa os limites do serviço.
 * Os identificadores de projeto do IDL são os nomes dos projetos; um projeto de outro
 * usuário é identificado pelo dono e pelo nome.
 */
public class WIOFileSystemServant extends WIOFileSystemPOA {

    /** Separador dos caminhos de arquivos no IDL. */
    static final String SEPARATOR = "/";

    private final WIOService service;
    private final Set<WIOProjectServant> openedProjects = new HashSet<WIOProjectServant>();

    /**
     * Cria o servant.
     *
     * @param service o serviço que o publica (fonte das propriedades)
     */
    WIOFileSystemServant(WIOService service) {
        this.service = service;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkPassword(String userId, String passwd) {
        User user = AdministrationService.getInstance().getUser(userId);
        return user != null && user.checkPassword(passwd);
    }

    /**
     * Lista os projetos do usuário.
     *
     * @return os nomes dos projetos, aceitos por {@link #openProject}
     */
    @Override
    public String[] getProjects(String userId, String passwd) throws WIOServiceException {
        checkUser(userId, passwd);
        List<String> names = new ArrayList<String>();
        for (UserProjectInfo info : ProjectService.getInstance().getProjectsFromUser(userId)) {
            names.add(info.getProjectName());
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * Lista os projetos de outros usuários compartilhados com o usuário.
     *
     * @return dono e nome de cada projeto, aceitos por {@link #openProjectFromOthers}
     */
    @Override
    public UserProject[] getProjectsFromOthers(String userId, String passwd)
        throws WIOServiceException {
        checkUser(userId, passwd);
        List<UserProject> projects = new ArrayList<UserProject>();
        for (UserProjectInfo info : ProjectService.getInstance().getProjectsSharedWith(userId)) {
            projects.add(new UserProject(info.getOwnerId().toString(), info.getProjectName()));
        }
        return projects.toArray(new UserProject[projects.size()]);
    }

    /**
     * Abre um projeto do usuário.
     *
     * @param projectId o nome do projeto
     */
    @Override
    public WIOProject openProject(String userId, String passwd, String projectId)
        throws WIOServiceException {
        checkUser(userId, passwd);
        for (UserProjectInfo info : ProjectService.getInstance().getProjectsFromUser(userId)) {
            if (info.getProjectName().equals(projectId)) {
                return open(info.getProjectId(), projectId, userId);
            }
        }
        throw new WIOServiceException("Projeto " + projectId + " não encontrado");
    }

    /**
     * Abre um projeto de outro usuário compartilhado com o usuário.
     *
     * @param ownerId o dono do projeto
     * @param projectId o nome do projeto
     */
    @Override
    public WIOProject openProjectFromOthers(String userId, String passwd, String ownerId,
        String projectId) throws WIOServiceException {
        checkUser(userId, passwd);
        for (UserProjectInfo info : ProjectService.getInstance().getProjectsSharedWith(userId)) {
            if (info.getOwnerId().toString().equals(ownerId)
                && info.getProjectName().equals(projectId)) {
                return open(info.getProjectId(), projectId, userId);
            }
        }
        throw new WIOServiceException("Projeto " + ownerId + SEPARATOR + projectId
            + " não encontrado ou não compartilhado");
    }

    /**
     * Prepara a entrada do usuário no cliente web.
     *
     * @return a URL do cliente web para o usuário, o projeto e o algoritmo
     *         (<code>web.url?login=..&amp;project=..&amp;algorithm=nome:versão</code>), ou a
     *         cadeia vazia se o usuário ou a senha forem inválidos (a operação não declara
     *         exceção e o IDL não admite cadeia nula)
     */
    @Override
    public String preLogin2Web(String login, String password, String projectName,
        AlgorithmInfo algorithm) {
        if (!checkPassword(login, password)) {
            Server.logWarningMessage("WIO: pré-login web recusado para " + login);
            return "";
        }
        try {
            return service.getStringProperty("web.url")
                + "?login=" + URLEncoder.encode(login, "UTF-8")
                + "&project=" + URLEncoder.encode(projectName, "UTF-8")
                + "&algorithm=" + URLEncoder.encode(algorithm.name + ":" + algorithm.version, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMaxReadKb() {
        return service.getIntProperty("max.read.kb");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMaxWriteKb() {
        return service.getIntProperty("max.write.kb");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMaxOpenedProjects() {
        return service.getIntProperty("max.opened.projects");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized int getNumOpenedProjects() {
        return openedProjects.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getServerVersion() {
        return Version.getInstance().getVersion();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSeparatorChar() {
        return SEPARATOR;
    }

    /**
     * Máximo de arquivos abertos por projeto.
     *
     * @return o limite
     */
    int getMaxOpenedFiles() {
        return service.getIntProperty("max.opened.files");
    }

    /**
     * Retira um projeto destruído da lista dos abertos.
     *
     * @param project o projeto
     */
    synchronized void closed(WIOProjectServant project) {
        openedProjects.remove(project);
    }

    /**
     * Destrói os projetos ainda abertos.
     */
    void closeProjects() {
        List<WIOProjectServant> projects;
        synchronized (this) {
            projects = new ArrayList<WIOProjectServant>(openedProjects);
        }
        for (WIOProjectServant project : projects) {
            project.destroy();
        }
    }

    /**
     * Ativa o servant de um projeto, respeitando o limite de projetos abertos.
     */
    private synchronized WIOProject open(Object id, String name, String userId)
        throws WIOServiceException {
        if (openedProjects.size() >= getMaxOpenedProjects()) {
            throw new WIOServiceException("Limite de projetos abertos atingido ("
                + getMaxOpenedProjects() + ")");
        }
        WIOProjectServant project = new WIOProjectServant(this, id, name, userId);
        WIOProject ref = WIOProjectHelper.narrow(WIOService.activate(project));
        openedProjects.add(project);
        Server.logInfoMessage("WIO: projeto " + id + " aberto por " + userId);
        return ref;
    }

    /**
     * Confere o usuário e a senha.
     */
    private void checkUser(String userId, String passwd) throws WIOServiceException {
        if (!checkPassword(userId, passwd)) {
            throw new WIOServiceException("Usuário ou senha inválidos: " + userId);
        }
    }
}
