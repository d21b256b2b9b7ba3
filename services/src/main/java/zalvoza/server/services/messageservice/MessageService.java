package zalvoza.server.services.messageservice;

import zalvoza.server.Server;
import zalvoza.server.Service;
import zalvoza.server.ServerException;
import zalvoza.util.messages.IMessageListener;
import zalvoza.util.messages.Message;
import zalvoza.util.messages.filters.IMessageFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serviço de mensagens do servidor: entrega as mensagens enviadas ao servidor aos ouvintes
 * cujos filtros as aceitam.
 */
public class MessageService extends Service {

    /**
     * Instância do serviço.
     */
    private static MessageService instance;

    /**
     * Ouvintes registrados, por identificador.
     */
    private final Map<Serializable, Registration> listeners =
        new LinkedHashMap<Serializable, Registration>();

    /**
     * Próximo identificador de ouvinte.
     */
    private long nextId = 1;

    /**
     * Cria o serviço.
     */
    public MessageService() {
        super("MessageService");
        instance = this;
    }

    /**
     * @return a instância do serviço
     */
    public static MessageService getInstance() {
        return instance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initService() throws ServerException {
        Server.logInfoMessage("Iniciando serviço de mensagens...");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void shutdownService() {
        Server.logInfoMessage("Terminando serviço de mensagens...");
        synchronized (this.listeners) {
            this.listeners.clear();
        }
    }

    /**
     * Registra um ouvinte das mensagens enviadas ao servidor.
     *
     * @param listener ouvinte
     * @param filter filtro das mensagens que o ouvinte recebe
     * @return identificador do registro
     */
    public Serializable setServerMessageListener(IMessageListener listener, IMessageFilter filter) {
        synchronized (this.listeners) {
            Long id = Long.valueOf(this.nextId++);
            this.listeners.put(id, new Registration(listener, filter));
            return id;
        }
    }

    /**
     * Remove o registro de um ouvinte.
     *
     * @param id identificador do registro
     */
    public void clearServerMessageListener(Serializable id) {
        synchronized (this.listeners) {
            this.listeners.remove(id);
        }
    }

    /**
     * Envia uma mensagem ao servidor. A entrega é feita na thread de quem envia; a falha de um
     * ouvinte é registrada e os demais continuam.
     *
     * @param body corpo da mensagem
     */
    public void sendToServer(Serializable body) {
        Message message = new Message(body);
        List<Registration> registrations;
        synchronized (this.listeners) {
            registrations = new ArrayList<Registration>(this.listeners.values());
        }
        for (Registration registration : registrations) {
            if (!registration.filter.accept(message)) {
                continue;
            }
            try {
                registration.listener.onMessagesReceived(message);
            }
            catch (Exception e) {
                Server.logSevereMessage("Erro na entrega da mensagem " + body + ".", e);
            }
        }
    }

    /**
     * Registro de um ouvinte com o seu filtro.
     */
    private static final class Registration {

        /**
         * Ouvinte.
         */
        private final IMessageListener listener;

        /**
         * Filtro.
         */
        private final IMessageFilter filter;

        /**
         * Cria o registro.
         *
         * @param listener ouvinte
         * @param filter filtro
         */
        private Registration(IMessageListener listener, IMessageFilter filter) {
            this.listener = listener;
            this.filter = filter;
        }
    }
}
