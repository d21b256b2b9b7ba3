package zalvoza.logic.algorithms;

import java.io.Serializable;

import tecgraf.javautils.core.io.FileUtils;

/**
 * Um arquivo do projeto dado como parâmetro, pelo caminho separado por '/'.
 */
public class FileParameterValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;

    /**
     * @param path caminho no projeto, separado por '/'
     */
    public FileParameterValue(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * @return os nomes do caminho, sem partes vazias
     */
    public String[] getPathAsArray() {
        return FileUtils.splitPath(path);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FileParameterValue && path.equals(((FileParameterValue) obj).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
