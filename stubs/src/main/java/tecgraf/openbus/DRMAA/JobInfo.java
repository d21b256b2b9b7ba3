// Stand-in: job end record of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

import java.io.Serializable;

/**
 * Informação do término de um job.
 */
public class JobInfo implements Serializable {

    /** Identificador do job. */
    public String jobId;
    /** Indica se o job terminou. */
    public boolean hasExited;
    /** Código de saída do job. */
    public int exitStatus;
    /** Indica se o job foi abortado. */
    public boolean wasAborted;
    /** Indica se o job terminou por um sinal. */
    public boolean hasSignaled;
    /** Sinal que terminou o job. */
    public String terminatingSignal;
    /** Indica se o job gerou core dump. */
    public boolean hasCoreDump;
    /** Uso de recursos: pares {nome, valor}. */
    public String[][] resourceUsage;
}
