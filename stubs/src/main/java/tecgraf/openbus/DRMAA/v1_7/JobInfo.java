// Stand-in: job end record of the DRMAA API (version 1.7), written from its callers in this project.
package tecgraf.openbus.DRMAA.v1_7;

/**
 * Informação do término de um job na API 1.7 (os mesmos campos da API anterior).
 */
public class JobInfo extends tecgraf.openbus.DRMAA.JobInfo {
}
