// Stand-in: path helpers of an outside utility library, written from their callers in this project.
package tecgraf.javautils.core.io;

import java.util.ArrayList;
import java.util.List;

/**
 * Operações sobre caminhos separados por '/'.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * @param path caminho (ex.: "a/b/c.txt")
     * @return os nomes do caminho, sem partes vazias ({} para a raiz)
     */
    public static String[] splitPath(String path) {
        List<String> names = new ArrayList<String>();
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * @param path caminho de um arquivo
     * @return o caminho do diretório do arquivo ("" se não houver)
     */
    public static String getFilePath(String path) {
        int index = path.lastIndexOf('/');
        return index < 0 ? "" : path.substring(0, index);
    }

    /**
     * @param path caminho de um arquivo
     * @return o nome do arquivo
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
