package zalvoza.logic;

import java.io.Serializable;

/**
 * Evento de alteração de uma base de administração: tipo 1 criação, 2 alteração, 3 remoção;
 * o item é o objeto criado, alterado ou removido.
 */
public class AdministrationEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    public final int type;
    public final Object item;

    public AdministrationEvent(int type, Object item) {
        this.type = type;
        this.item = item;
    }
}
