// Stand-in: job states of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

/**
 * Estado de um job.
 */
public enum JobState {
    /** Terminou com sucesso. */
    DONE,
    /** Terminou com falha. */
    FAILED,
    /** Na fila, pronto para executar. */
    QUEUED_ACTIVE,
    /** Em execução. */
    RUNNING,
    /** Estado desconhecido. */
    UNDETERMINED
}
