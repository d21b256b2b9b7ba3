package prinonor;

/**
 Percentual de CPU do comando.
 Percentual de CPU do comando. Esta propriedade deve ser associada apenas aos comandos
 e não antes de eles serem iniciados. Após terminados suas respectivas execuções,
 os outros elementos obtidos por eles deverão apresentar este valor.
 */

public interface COMMAND_CPU_PERC
{
	static final String value = "zalvoza_command_cpu_perc";
}

/* Sumário:
Estado anterior          : sempre igual a 0
Medição                  : acumulada para todo o tempo de vida do comando
Disponibilidade          : total
*/
