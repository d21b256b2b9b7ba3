// Stand-in: job template of the OpenDreams API, written from its callers in this project.
package tecgraf.openbus.opendreams;

/**
 * Implementação do job template das sessões OpenDreams.
 */
public class OpenDreamsJobTemplateImpl extends OpenDreamsJobTemplate {
}
