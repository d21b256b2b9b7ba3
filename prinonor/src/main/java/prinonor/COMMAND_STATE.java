package prinonor;

/**
 A propriedade indica o estado atual da execução de um comando.
 Esta propriedade deve ser associada apenas aos comandos e não antes deles serem
 iniciados. Após terminados suas respectivas execuções, os outros elementos obtidos
 por eles deverão apresentar este valor.
 */
public interface COMMAND_STATE
{
	static final String value = "zalvoza_command_state";
}
