package zalvoza.server.services.filetransferservice.ftp;

/**
 * Classe com os caracteres reservados e seus escapes correspondentes para o
 * protocolo FTP.
 */
class FTPCharMap {

    /**
     * Caracteres reservados pelo protocolo
     */
    public final String reserved;

    /**
     * Escapes dos caracteres reservados pelo protocolo
     */
    public final String escape;

    /**
     * Construtor da classe.
     * 
     * @param reserved
     *            Caracteres reservados pelo protocolo
     * @param escape
     *            Escapes dos caracteres reservados pelo protocolo
     */
    FTPCharMap(String reserved, String escape) {
        // Both strings are stored as given. Nothing here checks that their lengths or characters
        // correspond.
        this.reserved = reserved;
        this.escape = escape;
    }

}
