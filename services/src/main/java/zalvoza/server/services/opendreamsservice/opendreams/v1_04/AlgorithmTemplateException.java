package zalvoza.server.services.opendreamsservice.opendreams.v1_04;

/**
 * Job template que não descreve um comando executável.
 */
public class AlgorithmTemplateException extends Exception {

  /**
   * @param message descrição do erro
   */
  public AlgorithmTemplateException(String message) {
    super(message);
  }
}
