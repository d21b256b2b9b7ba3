package zalvoza.logic;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Retrato de um arquivo (ou diretório) de projeto, com os seus filhos.
 */
public class ClientProjectFile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Nome do arquivo.
     */
    private final String name;

    /**
     * Caminho do arquivo dentro do projeto.
     */
    private final String[] path;

    /**
     * Indica se é um diretório.
     */
    private final boolean directory;

    /**
     * Tamanho em bytes.
     */
    private final long size;

    /**
     * Código do tipo do arquivo.
     */
    private final String type;

    /**
     * Filhos do diretório.
     */
    private final List<ClientProjectFile> children;

    /**
     * Cria o retrato do arquivo.
     *
     * @param name nome
     * @param path caminho dentro do projeto
     * @param directory true para diretório
     * @param size tamanho em bytes
     * @param type código do tipo
     * @param children filhos (vazio para arquivos)
     */
    public ClientProjectFile(String name, String[] path, boolean directory, long size, String type,
        List<ClientProjectFile> children) {
        this.name = name;
        this.path = path.clone();
        this.directory = directory;
        this.size = size;
        this.type = type;
        this.children = Collections.unmodifiableList(children);
    }

    /**
     * @return o nome do arquivo
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return o caminho dentro do projeto
     */
    public String[] getPath() {
        return this.path.clone();
    }

    /**
     * @return o caminho com os nomes separados por '/'
     */
    public String getStringPath() {
        return String.join("/", this.path);
    }

    /**
     * @return true se é um diretório
     */
    public boolean isDirectory() {
        return this.directory;
    }

    /**
     * @return o tamanho em bytes
     */
    public long size() {
        return this.size;
    }

    /**
     * @return o código do tipo do arquivo
     */
    public String getType() {
        return this.type;
    }

    /**
     * @return os filhos (lista vazia para arquivos)
     */
    public List<ClientProjectFile> getChildren() {
        return this.children;
    }
}
