/*
 * Streamable holder for a RunningCommandInfo parameter; _read replaces value with a newly decoded
 * struct, and _write sends processData and then executionData through RunningCommandInfoHelper.
 */
package prinonor;

public final class RunningCommandInfoHolder implements org.omg.CORBA.portable.Streamable
{
	public RunningCommandInfo value;

	public RunningCommandInfoHolder()
	{
	}

	public RunningCommandInfoHolder( RunningCommandInfo initial )
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return RunningCommandInfoHelper.type();
	}

	public void _read( org.omg.CORBA.portable.InputStream in )
	{
		value = RunningCommandInfoHelper.read(in);
	}

	public void _write( org.omg.CORBA.portable.OutputStream out )
	{
		RunningCommandInfoHelper.write( out, value );
	}
}
