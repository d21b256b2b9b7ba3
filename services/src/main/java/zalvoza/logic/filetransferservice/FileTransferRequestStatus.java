package zalvoza.logic.filetransferservice;

/**
 * Estados de uma requisição de transferência.
 */
public enum FileTransferRequestStatus {
    /** Na fila, aguardando início */
    WAITING,
    /** Em transferência */
    RUNNING,
    /** Terminada com sucesso */
    FINISHED,
    /** Terminada com falha */
    FAILED,
    /** Interrompida pelo usuário */
    INTERRUPTED
}
