/*
 * Holds a request to run a command in a project: the configurator and project are fixed at
 * construction, while description, priority, mail recipients and the end-of-run mail flag are set
 * afterwards through setters.
 */
package zalvoza.logic;

import java.io.Serializable;

import zalvoza.logic.algorithms.AlgorithmConfigurator;

/**
 * Pedido de execução de um comando num projeto.
 */
public class CommandSubmission implements Serializable {

    private static final long serialVersionUID = 1L;

    private final AlgorithmConfigurator configurator;
    private final Object projectId;
    /**
     * Stays null until setDescription is called, since the constructor does not set it.
     */
    private String description;
    /**
     * Defaults to NORMAL, so a submission whose priority is never set gets the middle one of the
     * five Priority levels.
     */
    private Priority priority = Priority.NORMAL;
    private String[] emailList;
    private boolean mailAtEnd;

    /**
     * @param configurator configurador do comando
     * @param projectId projeto onde o comando executa
     */
    public CommandSubmission(AlgorithmConfigurator configurator, Object projectId) {
        this.configurator = configurator;
        this.projectId = projectId;
    }

    public AlgorithmConfigurator getConfigurator() {
        return configurator;
    }

    public Object getProjectId() {
        return projectId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public void setEmailList(String[] emailList) {
        this.emailList = emailList;
    }

    public void setMailAtEnd(boolean mailAtEnd) {
        this.mailAtEnd = mailAtEnd;
    }
}
