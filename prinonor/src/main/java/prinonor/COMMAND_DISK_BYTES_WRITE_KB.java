package prinonor;

/**
 Numero de bytes escritos no disco por comando medido em Kilobyte.
 Esta propriedade deve ser associada apenas aos comandos e não antes deles serem
 iniciados. Após terminados suas respectivas execuções, os outros elementos obtidos
 por eles deverão apresentar este valor.
 */
public interface COMMAND_DISK_BYTES_WRITE_KB
{
	static final String value = "zalvoza_command_disk_bytes_write_kb";
}

/* Sumário:
Estado anterior          : sempre igual a 0
Medição                  : acumulada para todo o tempo de vida do comando
Disponibilidade          : total
*/
