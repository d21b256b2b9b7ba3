package zalvoza.logic;

/**
 * Informações de término que indicam também o nó responsável pela falha.
 */
public class ExtendedCommandFinalizationInfo extends CommandFinalizationInfo {

    private static final long serialVersionUID = 1L;

    private final String guiltyNodeId;

    /**
     * @param type tipo de término
     * @param cause causa da falha
     * @param exitCode código de saída
     * @param guiltyNodeId nó responsável
     */
    public ExtendedCommandFinalizationInfo(CommandFinalizationType type,
            FailureFinalizationType cause, Integer exitCode, String guiltyNodeId) {
        super(type, cause, exitCode);
        this.guiltyNodeId = guiltyNodeId;
    }

    public String getGuiltyNodeId() {
        return guiltyNodeId;
    }

    /**
     * @return {@link FinalizationInfoType#EXTENDED}
     */
    @Override
    public FinalizationInfoType getInfoType() {
        return FinalizationInfoType.EXTENDED;
    }
}
