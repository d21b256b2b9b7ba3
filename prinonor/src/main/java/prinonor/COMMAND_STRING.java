package prinonor;

/**
 String de commando a ser executado.
 Esta propriedade é obrigatória nos elementos ExecutionRequest e normalmente geridas por um Job.
 */
public interface COMMAND_STRING
{
	static final String value = "zalvoza_command_string"; 
}

/*
Estado anterior          : é alterável até que o comando tenha sido iniciado pelo IEU
Medição                  : instantânea
Disponibilidade          : total
*/
