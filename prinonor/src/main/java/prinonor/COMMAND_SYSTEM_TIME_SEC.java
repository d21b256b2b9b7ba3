package prinonor;

/**
 Tempo de sistema do comando medido em segundos.
 Esta propriedade deve ser associada apenas aos comandos e não antes deles serem
 iniciados, ou podendo ser usada ao se instanciar uma ExecutionRequest ou uma
 CommandRequest. Após terminados suas respectivas execuções, os outros elementos obtidos
 por eles deverão apresentar este valor.
 */
public interface COMMAND_SYSTEM_TIME_SEC
{
	static final String value = "zalvoza_command_system_time_sec";
}

/* Sumário:
Estado anterior          : sempre igual a 0
Medição                  : acumulada para todo o tempo de vida do comando
Disponibilidade          : total
*/
