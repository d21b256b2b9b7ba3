package zalvoza.server.services.openbusservice;

import zalvoza.exception.PermissionException;
import zalvoza.server.Server;
import zalvoza.server.Service;
import zalvoza.stubs.bus.BusCaller;

/**
 * Serviço de acesso dos clientes que chegam pelo barramento: associa o usuário
 * da requisição do barramento à thread que a atende.
 */
public class OpenBusService extends Service {

  private static OpenBusService instance;

  public OpenBusService() {
    super("OpenBusService");
    instance = this;
  }

  /**
   * @return a instância do serviço
   */
  public static OpenBusService getInstance() {
    return instance;
  }

  @Override
  public void initService() {
    Server.logInfoMessage("OpenBusService: serviço iniciado");
  }

  @Override
  public void shutdownService() {
    Server.logInfoMessage("OpenBusService: serviço finalizado");
  }

  /**
   * Marca a thread corrente como uma requisição do usuário que chamou pelo
   * barramento.
   * @return login do usuário da requisição
   * @throws PermissionException se a requisição não tem usuário
   */
  public String initZalvoZaAccess() {
    String userId = BusCaller.get();
    if (userId == null) {
      throw new PermissionException(
        "Requisição do barramento sem usuário identificado");
    }
    Service.setUserId(userId);
    return userId;
  }

  /**
   * Retira o usuário da requisição da thread corrente.
   */
  public void finishZalvoZaAccess() {
    Service.setUserId(null);
  }
}
