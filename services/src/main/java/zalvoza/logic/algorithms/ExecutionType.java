package zalvoza.logic.algorithms;

/**
 * Tipos de execução de um algoritmo.
 */
public enum ExecutionType {
    SIMPLE, MULTIPLE
}
