package zalvoza.remote;

/**
 * Referências para os serviços remotos do servidor central.
 */
public class ServerRemoteLocator {

    /**
     * Serviço de administração do servidor central (mantido pelo monitor do servidor local).
     */
    public static volatile AdministrationServiceInterface administrationService;
}
