package zalvoza.logic;

/**
 * Prioridades de um comando; o índice é o jobPriority do DRMAA.
 */
public enum Priority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST
}
