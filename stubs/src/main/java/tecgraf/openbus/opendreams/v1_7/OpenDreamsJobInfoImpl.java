// Stand-in: job end record of the OpenDreams API (version 1.7), written from its callers in this project.
package tecgraf.openbus.opendreams.v1_7;

/**
 * Implementação da informação do término de um job.
 */
public class OpenDreamsJobInfoImpl extends OpenDreamsJobInfo {
}
