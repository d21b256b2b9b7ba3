package prinonor;

/**
 Ip do host de execução do comando
 */
public interface COMMAND_EXEC_HOST
{
	static final String value = "zalvoza_command_exec_host";
}
