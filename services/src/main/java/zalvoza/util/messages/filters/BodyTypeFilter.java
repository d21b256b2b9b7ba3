package zalvoza.util.messages.filters;

import zalvoza.util.messages.Message;

/**
 * Filtro que aceita as mensagens cujo corpo é instância de um tipo.
 */
public class BodyTypeFilter implements IMessageFilter {

    /**
     * Tipo aceito.
     */
    private final Class<?> type;

    /**
     * Cria o filtro.
     *
     * @param type tipo aceito do corpo
     */
    public BodyTypeFilter(Class<?> type) {
        this.type = type;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean accept(Message message) {
        return this.type.isInstance(message.getBody());
    }
}
