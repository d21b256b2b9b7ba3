package zalvoza.logic;

import java.io.Serializable;

/**
 * Informações do término de um comando: tipo, causa da falha e código de saída.
 */
public class CommandFinalizationInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Tipos de informação de término.
     */
    public enum FinalizationInfoType {
        SIMPLE, EXTENDED
    }

    private final CommandFinalizationType finalizationType;
    private final FailureFinalizationType failureCause;
    private final Integer exitCode;

    /**
     * @param type tipo de término
     * @param cause causa da falha (null se não houve)
     * @param exitCode código de saída (null se desconhecido)
     */
    public CommandFinalizationInfo(CommandFinalizationType type, FailureFinalizationType cause,
            Integer exitCode) {
        this.finalizationType = type;
        this.failureCause = cause;
        this.exitCode = exitCode;
    }

    public CommandFinalizationType getFinalizationType() {
        return finalizationType;
    }

    public FailureFinalizationType getFailureCause() {
        return failureCause;
    }

    public Integer getExitCode() {
        return exitCode;
    }

    /**
     * @return {@link FinalizationInfoType#SIMPLE}
     */
    public FinalizationInfoType getInfoType() {
        return FinalizationInfoType.SIMPLE;
    }
}
