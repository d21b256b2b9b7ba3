package prinonor;

/**
 Total da memória de SWAP usada por um comando em megabytes.
 Esta propriedade deve ser associada apenas aos ComplitedCommandInfo e não antes de eles
 serem iniciados. Após terminados suas respectivas execuções, os outros elementos obtidos por
 eles deverão apresentar este valor.
 */
public interface COMMAND_MEMORY_SWAP_SIZE_MB
{
	static final String value = "zalvoza_command_memory_swap_size_mb";
}

/*
Estado anterior          : 0
Medição                  : máxima registrada
Disponibilidade          : total
*/
