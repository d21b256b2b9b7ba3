// Stand-in: job finalization types of the OpenDreams API (version 1.7), written from its callers in this project.
package tecgraf.openbus.opendreams.v1_7;

/**
 * Tipo de finalização de um job.
 */
public enum FinalizationType {
    UNDEFINED,
    UNKNOWN,
    EXIT_CODE_IGNORED,
    EXIT_CODE_SUCCESS,
    EXIT_CODE_ERROR,
    EXIT_CODE_FAILED,
    KILLED,
    LOST,
    COMMAND_IDENTIFIER_NOT_FOUND,
    SGA_EXECUTION_ERROR,
    CSFS_SERVICE_UNAVAILABLE,
    FAILED_SETUP_EXECUTION_ENVIRONMENT,
    NO_SGA_AVAILABLE_TO_ROOT_COMMAND,
    SGA_IS_NOT_AVAILABLE,
    PROJECT_NOT_FOUND,
    USER_WITHOUT_PERMISSION_FOR_EXECUTION
}
