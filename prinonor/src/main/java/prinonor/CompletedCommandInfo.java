package prinonor;

/**
 Estrutura que indica dados de uma execução completa e correta de um comando.
 Numa implementação será suprida a interface com outros dados relativos a uma execução, tais
 como tempo de usuário, tempo de relógio de parede, etc.
 */
public final class CompletedCommandInfo implements org.omg.CORBA.portable.IDLEntity
{

    private static final long serialVersionUID = 1L;

    public CompletedCommandInfo()
    {
    }

    public int elapsedTimeSec;
    public int userTimeSec;
    public int cpuTimeSec;

    public CompletedCommandInfo(int elapsedTimeSec, int userTimeSec, int cpuTimeSec)
    {
		this.elapsedTimeSec = elapsedTimeSec;
		this.userTimeSec = userTimeSec;
		this.cpuTimeSec = cpuTimeSec;
    }
}
