package prinonor;

/**
 Path do arquivo de output da execução.
 Esta propriedade é obrigatória nos elementos CommandExecutionRequest que serão enviados
 a um executor e normalmente geridas por um Job.
 */
public interface COMMAND_EXECUTION_OUTPUT_PATH
{
	static final String value = "zalvoza_command_output_path";
}

/*
Estado anterior          : Não é alterável
Medição                  : instantânea
Disponibilidade          : total
*/
