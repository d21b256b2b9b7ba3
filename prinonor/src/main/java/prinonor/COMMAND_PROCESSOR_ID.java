package prinonor;

/**
 Número de processamento
 Esta propriedade deve ser associada apenas aos comandos e não antes deles serem
 iniciados. Após terminados suas respectivas execuções, os outros elementos obtidos
 por eles deverão apresentar este valor.
 */
public interface COMMAND_PROCESSOR_ID
{
	static final String value = "zalvoza_command_processor_id";
}
