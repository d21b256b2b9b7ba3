package zalvoza.util.messages.filters;

import zalvoza.util.messages.Message;

/**
 * Filtro que decide quais mensagens um ouvinte recebe.
 */
public interface IMessageFilter {

    /**
     * Indica se a mensagem passa pelo filtro.
     *
     * @param message a mensagem
     * @return true se a mensagem é aceita
     */
    boolean accept(Message message);
}
