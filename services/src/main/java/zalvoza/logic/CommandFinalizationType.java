/*
 * Lists the ways a command can end, each constant paired with a fixed human-readable description;
 * CommandInfo and CommandFinalizationInfo store one of these values.
 */
package zalvoza.logic;

/**
 * Tipos de término de um comando.
 */
public enum CommandFinalizationType {
    UNKNOWN("Término desconhecido"),
    END("Comando terminado sem código de saída"),
    SUCCESS("Comando executado com sucesso"),
    EXECUTION_ERROR("Erro na execução do comando"),
    FAILED("Falha na execução do comando"),
    KILLED("Comando interrompido"),
    LOST("Comando perdido"),
    NO_EXIT_CODE("Comando terminado sem que o SGA informasse o código de saída");

    /**
     * Set once by the constructor from the constant's argument and never changed afterwards.
     */
    private final String description;

    CommandFinalizationType(String description) {
        this.description = description;
    }

    /**
     * @return a descrição do tipo de término
     */
    public String getDescription() {
        return description;
    }
}
