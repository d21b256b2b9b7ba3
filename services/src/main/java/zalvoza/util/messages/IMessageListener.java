package zalvoza.util.messages;

/**
 * Ouvinte de mensagens enviadas ao servidor.
 */
public interface IMessageListener {

    /**
     * Recebe mensagens.
     *
     * @param messages mensagens recebidas
     * @throws Exception em caso de erro no tratamento
     */
    void onMessagesReceived(Message... messages) throws Exception;
}
