package zalvoza.logic.algorithms;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Configuração de um comando: a linha de comando, as estimativas de CPU e memória, o tipo de
 * execução e os arquivos que recebem a saída padrão.
 */
public class AlgorithmConfigurator implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String commandLine;
    private float cpuAmount;
    private float memoryAmount;
    private ExecutionType executionType = ExecutionType.SIMPLE;
    private final Set<FileParameterValue> standardOutputFiles =
        new LinkedHashSet<FileParameterValue>();

    /**
     * @param commandLine linha de comando a executar
     */
    public AlgorithmConfigurator(String commandLine) {
        this.commandLine = commandLine;
    }

    public String getCommandLine() {
        return commandLine;
    }

    /**
     * @return CPUs estimadas
     */
    public float getCpuAmount() {
        return cpuAmount;
    }

    public void setCpuAmount(float cpuAmount) {
        this.cpuAmount = cpuAmount;
    }

    /**
     * @return memória estimada (MB)
     */
    public float getMemoryAmount() {
        return memoryAmount;
    }

    public void setMemoryAmount(float memoryAmount) {
        this.memoryAmount = memoryAmount;
    }

    public ExecutionType getExecutionType() {
        return executionType;
    }

    public void setExecutionType(ExecutionType executionType) {
        this.executionType = executionType;
    }

    /**
     * @return os arquivos de saída padrão, na ordem em que foram adicionados
     */
    public Set<FileParameterValue> getStandardOutputFiles() {
        return standardOutputFiles;
    }

    public void addStandardOutputFile(FileParameterValue file) {
        standardOutputFiles.add(file);
    }
}
