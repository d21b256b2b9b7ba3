package zalvoza.server.services.administrationservice;

import zalvoza.logic.AdministrationEvent;
import zalvoza.logic.MonitoredServerListener;
import zalvoza.logic.Permission;
import zalvoza.logic.Platform;
import zalvoza.logic.Role;
import zalvoza.logic.ServerURI;
import zalvoza.logic.User;
import zalvoza.logic.UserGroup;
import zalvoza.remote.AdministrationObserverInterface;
import zalvoza.remote.ServerRemoteLocator;
import zalvoza.server.LocalServerRemoteMonitor;
import zalvoza.server.Server;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Observador RMI das bases do servidor central: aplica cada evento recebido na base local,
 * conforme o tipo do item. No modo de bloqueio (sincronização em curso) não aplica nenhum.
 */
public class CentralAdministrationObserver implements AdministrationObserverInterface, MonitoredServerListener {

    /**
     * Serviço local que aplica os eventos.
     */
    private final LocalAdministrationService service;

    /**
     * Indica se os eventos são ignorados.
     */
    private volatile boolean lockMode;

    /**
     * Cria o observador.
     *
     * @param service serviço local que aplica os eventos
     */
    CentralAdministrationObserver(LocalAdministrationService service) {
        this.service = service;
    }

    /**
     * Exporta o observador e o registra no servidor central. Também passa a ouvir o monitor da
     * conexão, para se registrar de novo num servidor central reiniciado.
     *
     * @throws RemoteException se o servidor central não está acessível
     */
    void install() throws RemoteException {
        UnicastRemoteObject.exportObject(this, 0);
        LocalServerRemoteMonitor.getInstance().addListener(this);
        register();
    }

    /**
     * Registra o observador no servidor central.
     *
     * @throws RemoteException se o servidor central não está acessível
     */
    private void register() throws RemoteException {
        if (ServerRemoteLocator.administrationService == null) {
            throw new RemoteException("Servidor central não encontrado");
        }
        ServerRemoteLocator.administrationService.addObserver(this);
    }

    /**
     * Liga ou desliga o modo de bloqueio.
     *
     * @param lockMode true para ignorar os eventos
     */
    void setLockMode(boolean lockMode) {
        this.lockMode = lockMode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void update(AdministrationEvent event) {
        if (this.lockMode) {
            return;
        }
        try {
            Object item = event.item;
            if (item instanceof User) {
                this.service.updateUser(event);
            }
            else if (item instanceof UserGroup) {
                this.service.updateUserGroup(event);
            }
            else if (item instanceof Role) {
                this.service.updateRole(event);
            }
            else if (item instanceof Permission) {
                this.service.updatePermission(event);
            }
            else if (item instanceof Platform) {
                this.service.updatePlatform(event);
            }
            else {
                Server.logSevereMessage("Evento de administração com item desconhecido: " + item);
            }
        }
        catch (Exception e) {
            Server.logSevereMessage("Erro ao aplicar evento de administração", e);
        }
    }

    /**
     * Registra o observador no servidor central que voltou (pode ter sido reiniciado).
     */
    @Override
    public void notifyConnectionReestablished(ServerURI serverURI) {
        try {
            register();
        }
        catch (RemoteException e) {
            Server.logSevereMessage("Falha ao registrar o observador no servidor central", e);
        }
    }

    /**
     * A queda é tratada pelo serviço local; o observador só volta a se registrar na reconexão.
     */
    @Override
    public void notifyConnectionLost(ServerURI serverURI) {
        Server.logFineMessage("Observador de administração sem servidor central " + serverURI);
    }
}
