package zalvoza.remote;

import zalvoza.logic.AdministrationEvent;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Observador remoto das bases de administração: recebe um evento a cada criação, alteração ou
 * remoção.
 */
public interface AdministrationObserverInterface extends Remote {

    /**
     * Recebe um evento de alteração.
     */
    void update(AdministrationEvent event) throws RemoteException;
}
