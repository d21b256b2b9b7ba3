package zalvoza.server.services.wioservice;

import zalvoza.server.services.wioservice.idl.WIOFilePOA;

/**
 * Servant de um <code>WIOFile</code>: a referência a um arquivo de um projeto aberto,
 * entregue pelo <code>WIOProject</code> e liberada quando o projeto é destruído.
 */
public class WIOFileServant extends WIOFilePOA {

    private final String[] path;

    /**
     * Cria o servant.
     *
     * @param path o caminho do arquivo no projeto (vazio para a raiz)
     */
    WIOFileServant(String[] path) {
        this.path = path;
    }

    /**
     * Obtém o caminho do arquivo.
     *
     * @return o caminho, com o separador "/"
     */
    @Override
    public String toString() {
        return String.join(WIOFileSystemServant.SEPARATOR, path);
    }
}
