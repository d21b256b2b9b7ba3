package zalvoza.logic.filetransferservice;

import java.io.Serializable;

/**
 * Item de um diretório remoto.
 */
public class FileTransferElement implements Serializable {

    /** Nome do item */
    private final String name;

    /** Indica se é diretório */
    private final boolean isDir;

    /** Tamanho em bytes */
    private final long size;

    /** Indica se é link simbólico */
    private final boolean isLink;

    /**
     * Construtor.
     * 
     * @param name
     *            Nome do item
     * @param isDir
     *            Indica se é diretório
     * @param size
     *            Tamanho em bytes
     * @param isLink
     *            Indica se é link simbólico
     */
    public FileTransferElement(String name, boolean isDir, long size,
            boolean isLink) {
        this.name = name;
        this.isDir = isDir;
        this.size = size;
        this.isLink = isLink;
    }

    /**
     * @return O nome do item
     */
    public String getName() {
        return name;
    }

    /**
     * @return true se o item é diretório
     */
    public boolean isDir() {
        return isDir;
    }

    /**
     * @return O tamanho em bytes
     */
    public long getSize() {
        return size;
    }

    /**
     * @return true se o item é link simbólico
     */
    public boolean isLink() {
        return isLink;
    }
}
