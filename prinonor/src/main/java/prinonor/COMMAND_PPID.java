package prinonor;

/**
 Ppid de sistema de um comando.
 Esta propriedade deve ser associada apenas aos comandos e não antes deles serem
 iniciados. Após terminados suas respectivas execuções, os outros elementos obtidos
 por eles deverão apresentar este valor.
 */

public interface COMMAND_PPID
{
	static final String value = "zalvoza_command_ppid";
}
