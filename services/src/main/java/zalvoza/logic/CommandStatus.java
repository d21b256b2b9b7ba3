package zalvoza.logic;

/**
 * Estados de um comando, da submissão ao término.
 */
public enum CommandStatus {
    /** Aguardando um SGA que o execute. */
    SCHEDULED,
    /** Iniciando no SGA. */
    INIT,
    /** Enviando os arquivos de entrada. */
    UPLOADING,
    /** Em execução no SGA. */
    EXECUTING,
    /** Recebendo os arquivos de saída. */
    DOWNLOADING,
    /** Terminado. */
    FINISHED
}
