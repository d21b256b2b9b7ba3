package zalvoza.logic;

import java.io.Serializable;

/**
 * Notificação do término de um comando.
 */
public class CommandNotification implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Object commandId;
    private final CommandFinalizationInfo finalizationInfo;

    /**
     * @param commandId identificador do comando
     * @param info informações do término
     */
    public CommandNotification(Object commandId, CommandFinalizationInfo info) {
        this.commandId = commandId;
        this.finalizationInfo = info;
    }

    public Object getCommandId() {
        return commandId;
    }

    public CommandFinalizationInfo getFinalizationInfo() {
        return finalizationInfo;
    }
}
