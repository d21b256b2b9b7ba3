package zalvoza.logic;

import java.io.Serializable;

/**
 * Um SGA registrado no servidor, com seus processadores e sua memória RAM.
 */
public class SGASet implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private int numProcessors;
    private int ramMemoryInfoMb;

    /**
     * @param name nome do SGA
     * @param numProcessors número de processadores
     * @param ramMemoryInfoMb memória RAM em MB
     */
    public SGASet(String name, int numProcessors, int ramMemoryInfoMb) {
        this.name = name;
        this.numProcessors = numProcessors;
        this.ramMemoryInfoMb = ramMemoryInfoMb;
    }

    public String getName() {
        return name;
    }

    public int getNumProcessors() {
        return numProcessors;
    }

    public void setNumProcessors(int numProcessors) {
        this.numProcessors = numProcessors;
    }

    public int getRAMMemoryInfoMb() {
        return ramMemoryInfoMb;
    }

    public void setRAMMemoryInfoMb(int ramMemoryInfoMb) {
        this.ramMemoryInfoMb = ramMemoryInfoMb;
    }
}
