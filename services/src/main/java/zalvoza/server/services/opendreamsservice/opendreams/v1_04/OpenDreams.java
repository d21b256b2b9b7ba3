package zalvoza.server.services.opendreamsservice.opendreams.v1_04;

import zalvoza.logic.UserProjectInfo;
import zalvoza.server.Server;
import zalvoza.server.services.openbusservice.OpenBusService;
import zalvoza.server.services.projectservice.ProjectService;

import tecgraf.openbus.DRMAA.AuthorizationException;
import tecgraf.openbus.DRMAA.InternalException;

/**
 * Entrada DRMAA dos clientes do barramento: cria as sessões pelas quais o
 * usuário executa comandos em um de seus projetos.
 */
public class OpenDreams {

  /**
   * Cria uma sessão DRMAA para um projeto do usuário que faz a requisição.
   * @param projectName nome do projeto do usuário
   * @return a sessão, ainda não iniciada
   * @throws AuthorizationException o usuário não possui o projeto
   * @throws InternalException falha na criação da sessão
   */
  public Session getSession(String projectName) throws AuthorizationException,
    InternalException {
    String userId = null;
    try {
      Server.logFineMessage("OpenDreams: getSession (" + projectName + ")");
      userId = OpenBusService.getInstance().initZalvoZaAccess();
      ProjectService projectService = ProjectService.getInstance();
      for (UserProjectInfo info : projectService.getProjectsFromUser(userId)) {
        if (info.getProjectName().equals(projectName)) {
          OpenDreamsSession session = new OpenDreamsSession();
          session.setUser(userId);
          session.setProject(projectService.openProject(info.getProjectId()));
          return session;
        }
      }
      throw new AuthorizationException("O usuário " + userId
        + " não possui o projeto " + projectName);
    }
    catch (AuthorizationException e) {
      Server.logSevereMessage("Erro na criação da sessão do usuário " + userId,
        e);
      throw e;
    }
    catch (Throwable e) {
      String msg = "Erro na criação da sessão do usuário " + userId;
      Server.logSevereMessage(msg, e);
      throw new InternalException(formatMessage(e, msg));
    }
    finally {
      OpenBusService.getInstance().finishZalvoZaAccess();
    }
  }

  /**
   * Monta a mensagem de erro enviada ao cliente.
   * @param e causa do erro
   * @param msg descrição do erro
   * @return a descrição seguida da mensagem da causa
   */
  public static String formatMessage(Throwable e, String msg) {
    String cause = e.getMessage() == null ? e.getClass().getName()
      : e.getMessage();
    return msg + ": " + cause;
  }
}
