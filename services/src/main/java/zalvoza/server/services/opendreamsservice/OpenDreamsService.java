package zalvoza.server.services.opendreamsservice;

import zalvoza.server.Server;
import zalvoza.server.Service;
import zalvoza.server.services.opendreamsservice.opendreams.v1_04.OpenDreams;

/**
 * Serviço que oferece aos clientes do barramento a entrada DRMAA
 * ({@link OpenDreams}), pela qual obtêm sessões para executar comandos.
 */
public class OpenDreamsService extends Service {

  private static OpenDreamsService instance;

  /**
   * Entrada DRMAA oferecida pelo serviço.
   */
  private OpenDreams openDreams;

  public OpenDreamsService() {
    super("OpenDreamsService");
    instance = this;
  }

  /**
   * @return a instância do serviço
   */
  public static OpenDreamsService getInstance() {
    return instance;
  }

  @Override
  public void initService() {
    openDreams = new OpenDreams();
    Server.logInfoMessage("OpenDreamsService: serviço iniciado");
  }

  @Override
  public void shutdownService() {
    openDreams = null;
    Server.logInfoMessage("OpenDreamsService: serviço finalizado");
  }

  /**
   * @return a entrada DRMAA (null fora do intervalo entre init e shutdown)
   */
  public OpenDreams getOpenDreams() {
    return openDreams;
  }
}
