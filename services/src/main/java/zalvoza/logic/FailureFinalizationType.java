/*
 * Lists the causes recorded when a command fails, each constant paired with a fixed description;
 * CommandFinalizationInfo holds one as its failure cause, or null when the command did not fail.
 */
package zalvoza.logic;

/**
 * Causas da falha de um comando.
 */
public enum FailureFinalizationType {
    UNKNOWN("Falha desconhecida"),
    COMMAND_IDENTIFIER_NOT_FOUND("Identificador do comando não encontrado"),
    SGA_EXECUTION_ERROR("Erro de execução no SGA"),
    CSFS_SERVICE_UNAVAILABLE("Serviço de arquivos indisponível"),
    FAILED_SETUP_EXECUTION_ENVIRONMENT("Falha na preparação do ambiente de execução"),
    NO_SGA_AVAILABLE_TO_ROOT_COMMAND("Nenhum SGA disponível para o comando"),
    SGA_IS_NOT_AVAILABLE("SGA indisponível"),
    PROJECT_NOT_FOUND("Projeto não encontrado"),
    USER_WITHOUT_PERMISSION_FOR_EXECUTION("Usuário sem permissão de execução");

    /**
     * Assigned once from the constant's argument; getDescription returns it unchanged.
     */
    private final String description;

    FailureFinalizationType(String description) {
        this.description = description;
    }

    /**
     * @return a descrição da causa
     */
    public String getDescription() {
        return description;
    }
}
