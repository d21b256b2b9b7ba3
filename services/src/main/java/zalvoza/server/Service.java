package zalvoza.server;

import zalvoza.exception.ServiceFailureException;

/**
 * Base dos serviços do servidor. As propriedades de um serviço são as chaves
 * <code>NomeDoServiço.chave</code> das configurações do servidor.
 */
public abstract class Service {

    /**
     * Usuário da thread corrente.
     */
    private static final ThreadLocal<Object> USER_ID = new ThreadLocal<Object>();

    /**
     * Nome do serviço.
     */
    private final String name;

    /**
     * Cria o serviço.
     *
     * @param name nome do serviço
     */
    protected Service(String name) {
        this.name = name;
    }

    /**
     * @return o nome do serviço
     */
    public String getName() {
        return this.name;
    }

    /**
     * Inicia o serviço.
     *
     * @throws ServerException em caso de falha na iniciação
     */
    public abstract void initService() throws ServerException;

    /**
     * Termina o serviço.
     */
    public abstract void shutdownService();

    /**
     * Obtém uma propriedade do serviço.
     *
     * @param key chave da propriedade, sem o nome do serviço
     * @return o valor, ou null se não definida
     */
    public String getStringProperty(String key) {
        return Server.getInstance().getProperty(this.name + "." + key);
    }

    /**
     * Obtém uma propriedade inteira do serviço.
     *
     * @param key chave da propriedade, sem o nome do serviço
     * @return o valor
     */
    public int getIntProperty(String key) {
        return Integer.parseInt(getRequiredProperty(key));
    }

    /**
     * Obtém uma propriedade booleana do serviço.
     *
     * @param key chave da propriedade, sem o nome do serviço
     * @return o valor
     */
    public boolean getBooleanProperty(String key) {
        return Boolean.parseBoolean(getRequiredProperty(key));
    }

    /**
     * Obtém uma propriedade que precisa estar definida.
     *
     * @param key chave da propriedade, sem o nome do serviço
     * @return o valor, sem espaços nas pontas
     */
    private String getRequiredProperty(String key) {
        String value = getStringProperty(key);
        if (value == null) {
            throw new ServiceFailureException("Propriedade não definida: " + this.name + "." + key);
        }
        return value.trim();
    }

    /**
     * Define o usuário da thread corrente.
     *
     * @param userId identificador do usuário (null para nenhum)
     */
    public static void setUserId(Object userId) {
        if (userId == null) {
            USER_ID.remove();
        }
        else {
            USER_ID.set(userId);
        }
    }

    /**
     * @return o usuário da thread corrente, ou null se não há
     */
    public static Object getUserId() {
        return USER_ID.get();
    }
}
