package prinonor;

/**
 Conjunto de paths de sandbox que deverão ser mantidos no comando.
 Esta propriedade é obrigatória nos elementos CommandExecutionRequest que serão enviados
 a um executor e normalmente geridas por um Job. Caso esta propriedade esteja registrada
 nos elementos CompletedCommandInfo após o comando relativo a eles ter sido terminado, eles
 serão mantidos nas unidades de execução correspondentes. Isto pode ser empregado para recuperação
 de arquivos gerados na execução do comando. Isto fará com que a sandbox deste comando não seja
 apagada, o que deve ser usada com cuidado (ou com a recuperação do conteúdo desta sandbox assim
 que possivel). Esta propriedade é obrigatória nos elementos CommandExecutionRequest que serão
 enviados a um executor e normalmente geridas por um Job. Caso esta propriedade esteja registrada
 nos elementos CompletedCommandInfo após o comando relativo a eles ter sido terminado, eles serão
 mantidos nas unidades de execução correspondentes. Isto pode ser empregado para recuperação de
 arquivos gerados na execução do comando. Isto fará com que a sandbox deste comando não seja apagada,
 o que deve ser usada com cuidado (ou com a recuperação do conteúdo desta sandbox assim que possivel).
 */
public interface COMMAND_EXECUTION_SANDBOX_PATHS_SEQ
{
	static final String value = "zalvoza_command_sandbox_paths";
}

/*
Estado anterior          : Não é alterável
Medição                  : instantânea
Disponibilidade          : total
*/
