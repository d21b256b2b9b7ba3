/*
 * Struct holding processData, a sequence of Dictionary values, and executionData, a single
 * Dictionary; both stay null until they are set.
 */
package prinonor;

public final class RunningCommandInfo implements org.omg.CORBA.portable.IDLEntity
{
	private static final long serialVersionUID = 1L;

	public RunningCommandInfo()
	{
	}
	public RunningCommandInfo
	(
		Pair[][] _processData,
		Pair[] _executionData
	)
	{
		processData = _processData;
		executionData = _executionData;
	}
	public Pair[][] processData;
	public Pair[] executionData;

}
