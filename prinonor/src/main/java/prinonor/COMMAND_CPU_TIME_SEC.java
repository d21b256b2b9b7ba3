package prinonor;

/**
 Tempo do comando medido em segundos.
 Esta propriedade deve ser associada apenas aos comandos e não antes deles serem
 iniciados. Após terminados suas respectivas execuções, os outros elementos obtidos
 por eles deverão apresentar este valor.
 */
public interface COMMAND_CPU_TIME_SEC
{
	static final String value = "zalvoza_command_time_sec";
}

/* Sumário:
Estado anterior          : sempre igual a 0
Medição                  : acumulada para todo o tempo de vida do comando
Disponibilidade          : total
*/
