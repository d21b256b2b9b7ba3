package zalvoza.logic;

import java.io.Serializable;

/**
 * Projeto aberto por um cliente.
 */
public class CommonClientProject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Identificador do projeto.
     */
    private final Object id;

    /**
     * Identificador do dono do projeto.
     */
    private final Object userId;

    /**
     * Nome do projeto.
     */
    private final String name;

    /**
     * Cria o projeto.
     *
     * @param id identificador do projeto
     * @param userId identificador do dono
     * @param name nome do projeto
     */
    public CommonClientProject(Object id, Object userId, String name) {
        this.id = id;
        this.userId = userId;
        this.name = name;
    }

    /**
     * @return o identificador do projeto
     */
    public Object getId() {
        return this.id;
    }

    /**
     * @return o identificador do dono
     */
    public Object getUserId() {
        return this.userId;
    }

    /**
     * @return o nome do projeto
     */
    public String getName() {
        return this.name;
    }
}
