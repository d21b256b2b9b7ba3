// Stand-in: job template of the OpenDreams API, written from its callers in this project.
package tecgraf.openbus.opendreams;

import tecgraf.openbus.DRMAA.JobTemplate;

/**
 * Job template das sessões OpenDreams.
 */
public abstract class OpenDreamsJobTemplate extends JobTemplate {
}
