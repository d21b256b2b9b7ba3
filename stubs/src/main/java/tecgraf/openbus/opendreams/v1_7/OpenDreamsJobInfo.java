// Stand-in: job end record of the OpenDreams API (version 1.7), written from its callers in this project.
package tecgraf.openbus.opendreams.v1_7;

import tecgraf.openbus.DRMAA.v1_7.JobInfo;

/**
 * Informação do término de um job, com o tipo de finalização.
 */
public abstract class OpenDreamsJobInfo extends JobInfo {

    /** Nó responsável pela falha. */
    public String guiltyNodeId;
    /** Tipo de finalização. */
    public FinalizationType finalizationType;
    /** Descrição da finalização. */
    public String description;
}
