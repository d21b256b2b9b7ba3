package zalvoza.server.services.opendreamsservice.opendreams.v1_04;

import zalvoza.logic.CommonClientProject;
import zalvoza.logic.algorithms.AlgorithmConfigurator;

import tecgraf.openbus.opendreams.OpenDreamsJobTemplate;

/**
 * Traduz um job template DRMAA na configuração do comando que o executa.
 */
public class AlgorithmTemplate {

  /**
   * Projeto onde o comando executa.
   */
  private final CommonClientProject project;
  /**
   * Usuário que submete o comando.
   */
  private final String userId;
  /**
   * Job template que descreve o comando.
   */
  private final OpenDreamsJobTemplate jt;

  /**
   * @param project projeto onde o comando executa
   * @param userId usuário que submete o comando
   * @param jt job template que descreve o comando
   */
  public AlgorithmTemplate(CommonClientProject project, String userId,
    OpenDreamsJobTemplate jt) {
    this.project = project;
    this.userId = userId;
    this.jt = jt;
  }

  /**
   * Monta a configuração do comando: a linha de comando com o remoteCommand e
   * os args do template (cada um entre aspas para o shell) e as estimativas de
   * CPU e memória (MB) lidas da nativeSpecification, no formato
   * "cpu=2 mem=512".
   * @return configuração do comando
   * @throws AlgorithmTemplateException se o template não indica um comando ou
   *         a nativeSpecification é inválida
   */
  public AlgorithmConfigurator getAlgorithmConfigurator()
    throws AlgorithmTemplateException {
    if ((jt.remoteCommand == null) || jt.remoteCommand.trim().isEmpty()) {
      throw new AlgorithmTemplateException("O job template do usuário "
        + userId + " no projeto " + project.getName() + " não indica o comando");
    }
    StringBuilder commandLine = new StringBuilder(quote(jt.remoteCommand));
    if (jt.args != null) {
      for (String arg : jt.args) {
        commandLine.append(' ').append(quote(arg));
      }
    }
    AlgorithmConfigurator configurator =
      new AlgorithmConfigurator(commandLine.toString());
    if (jt.nativeSpecification != null) {
      for (String option : jt.nativeSpecification.trim().split("\\s+")) {
        String[] pair = option.split("=", 2);
        try {
          if (pair[0].equals("cpu") && (pair.length == 2)) {
            configurator.setCpuAmount(Float.parseFloat(pair[1]));
          }
          else if (pair[0].equals("mem") && (pair.length == 2)) {
            configurator.setMemoryAmount(Float.parseFloat(pair[1]));
          }
        }
        catch (NumberFormatException e) {
          throw new AlgorithmTemplateException(
            "Valor inválido na nativeSpecification: " + option);
        }
      }
    }
    return configurator;
  }

  /**
   * @param word palavra da linha de comando
   * @return a palavra entre aspas simples, para o shell
   */
  private static String quote(String word) {
    return "'" + word.replace("'", "'\\''") + "'";
  }
}
