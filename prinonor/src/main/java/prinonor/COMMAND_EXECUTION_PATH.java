package prinonor;

/**
 Path em que a execução do comando foi criado.
 */
public interface COMMAND_EXECUTION_PATH
{
	static final String value = "zalvoza_command_path";
}

/*
Estado anterior          : Não é alterável
Medição                  : instantânea
Disponibilidade          : total
*/
