package prinonor;

/**
 Numero de bytes de saida de comunicação de rede por comando medido em Kilobyte.
 Esta propriedade deve ser associada apenas aos comandos e não antes deles serem
 iniciados. Após terminados suas respectivas execuções, os outros elementos obtidos
 por eles deverão apresentar este valor.
 */
public interface COMMAND_BYTES_OUT_KB
{
	static final String value = "zalvoza_command_bytes_out_kb";
}

/* Sumário:
Estado anterior          : sempre igual a 0
Medição                  : acumulada para todo o tempo de vida do comando
Disponibilidade          : total
*/
