package zalvoza.logic;

import java.io.Serializable;

/**
 * Informações de um projeto de um usuário.
 */
public class UserProjectInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Identificador do projeto.
     */
    private final Object projectId;

    /**
     * Identificador do dono do projeto.
     */
    private final Object ownerId;

    /**
     * Nome do projeto.
     */
    private final String projectName;

    /**
     * Cria as informações.
     *
     * @param projectId identificador do projeto
     * @param ownerId identificador do dono
     * @param projectName nome do projeto
     */
    public UserProjectInfo(Object projectId, Object ownerId, String projectName) {
        this.projectId = projectId;
        this.ownerId = ownerId;
        this.projectName = projectName;
    }

    /**
     * @return o identificador do projeto
     */
    public Object getProjectId() {
        return this.projectId;
    }

    /**
     * @return o identificador do dono
     */
    public Object getOwnerId() {
        return this.ownerId;
    }

    /**
     * @return o nome do projeto
     */
    public String getProjectName() {
        return this.projectName;
    }
}
