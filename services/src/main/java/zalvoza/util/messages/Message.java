package zalvoza.util.messages;

import java.io.Serializable;

/**
 * Mensagem com um corpo serializável.
 */
public class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Corpo da mensagem.
     */
    private final Serializable body;

    /**
     * Cria a mensagem.
     *
     * @param body corpo da mensagem
     */
    public Message(Serializable body) {
        this.body = body;
    }

    /**
     * Obtém o corpo da mensagem.
     *
     * @return o corpo
     */
    public Serializable getBody() {
        return this.body;
    }
}
