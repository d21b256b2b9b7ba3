package zalvoza.logic;

import java.io.Serializable;
import java.util.Map;

/**
 * Tipo de arquivo de projeto.
 */
public class ProjectFileType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Código do tipo desconhecido.
     */
    public static final String UNKNOWN = "UNKNOWN";

    /**
     * Código do tipo diretório.
     */
    public static final String DIRECTORY = "DIRECTORY";

    /**
     * Tipos conhecidos, por código.
     */
    private static final Map<String, ProjectFileType> TYPES = Map.of(
        UNKNOWN, new ProjectFileType(UNKNOWN),
        DIRECTORY, new ProjectFileType(DIRECTORY));

    /**
     * Código do tipo.
     */
    private final String code;

    /**
     * Cria o tipo.
     *
     * @param code código do tipo
     */
    private ProjectFileType(String code) {
        this.code = code;
    }

    /**
     * Obtém o tipo de um código.
     *
     * @param code código do tipo
     * @return o tipo, ou o tipo desconhecido se o código não é conhecido
     */
    public static ProjectFileType getFileType(String code) {
        ProjectFileType type = code == null ? null : TYPES.get(code);
        return type != null ? type : TYPES.get(UNKNOWN);
    }

    /**
     * @return o código do tipo
     */
    public String getCode() {
        return this.code;
    }
}
