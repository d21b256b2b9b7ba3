package zalvoza.logic;

/**
 * Notificação do término com sucesso de um comando, com os tempos medidos (em segundos).
 */
public class CommandSuccessNotification extends CommandNotification {

    private static final long serialVersionUID = 1L;

    private final Integer elapsedTime;
    private final Integer userTime;
    private final Integer cpuTime;

    /**
     * @param commandId identificador do comando
     * @param info informações do término
     * @param elapsedTime tempo de parede
     * @param userTime tempo de usuário
     * @param cpuTime tempo de CPU
     */
    public CommandSuccessNotification(Object commandId, CommandFinalizationInfo info,
            Integer elapsedTime, Integer userTime, Integer cpuTime) {
        super(commandId, info);
        this.elapsedTime = elapsedTime;
        this.userTime = userTime;
        this.cpuTime = cpuTime;
    }

    public Integer getElapsedTime() {
        return elapsedTime;
    }

    public Integer getUserTime() {
        return userTime;
    }

    public Integer getCPUTime() {
        return cpuTime;
    }
}
