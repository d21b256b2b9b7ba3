package zalvoza.logic.algorithms;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
        List<String> names = new ArrayList<String>();
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names.toArray(new String[names.size()]);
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
