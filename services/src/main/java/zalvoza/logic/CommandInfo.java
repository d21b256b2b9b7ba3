package zalvoza.logic;

import java.io.Serializable;
import java.rmi.RemoteException;

import zalvoza.logic.algorithms.AlgorithmConfigurator;

/**
 * Dados de um comando submetido: quem, onde, o quê, em que SGA e em que estado.
 */
public class CommandInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;
    private final Object projectId;
    private final Object userId;
    private final AlgorithmConfigurator configurator;
    private final Priority priority;
    private final String description;
    private String sgaName;
    private CommandStatus status = CommandStatus.SCHEDULED;
    private CommandFinalizationType finalizationType;

    /**
     * @param id identificador do comando
     * @param projectId projeto do comando
     * @param userId usuário que submeteu
     * @param configurator configurador do comando
     * @param priority prioridade
     * @param description descrição
     */
    public CommandInfo(String id, Object projectId, Object userId,
            AlgorithmConfigurator configurator, Priority priority, String description) {
        this.id = id;
        this.projectId = projectId;
        this.userId = userId;
        this.configurator = configurator;
        this.priority = priority;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public Object getProjectId() {
        return projectId;
    }

    public Object getUserId() {
        return userId;
    }

    public String getDescription() {
        return description;
    }

    public Priority getPriority() {
        return priority;
    }

    /**
     * @return o configurador do comando
     * @throws RemoteException falha ao obter o configurador
     */
    public AlgorithmConfigurator getConfigurator() throws RemoteException {
        return configurator;
    }

    public String getSGAName() {
        return sgaName;
    }

    public void setSGAName(String sgaName) {
        this.sgaName = sgaName;
    }

    public CommandStatus getStatus() {
        return status;
    }

    public void setStatus(CommandStatus status) {
        this.status = status;
    }

    public CommandFinalizationType getFinalizationType() {
        return finalizationType;
    }

    public void setFinalizationType(CommandFinalizationType finalizationType) {
        this.finalizationType = finalizationType;
    }
}
