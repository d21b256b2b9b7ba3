// Stand-in: job template of the DRMAA API, written from its callers in this project.
package tecgraf.openbus.DRMAA;

import java.io.Serializable;

/**
 * Descrição de um job a ser submetido (atributos DRMAA).
 */
public abstract class JobTemplate implements Serializable {

    /** Nome do job. */
    public String jobName;
    /** Comando a executar. */
    public String remoteCommand;
    /** Argumentos do comando. */
    public String[] args;
    /** Descrição do job. */
    public String jobDescription;
    /** Prioridade do job. */
    public int jobPriority;
    /** Endereços avisados do término. */
    public String[] email;
    /** Indica se os avisos por email estão bloqueados. */
    public boolean blockEmail;
    /** Caminho do arquivo da saída padrão. */
    public String outputPath;
    /** Especificação própria do DRM. */
    public String nativeSpecification;
}
