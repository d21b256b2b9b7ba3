/*
 * Streamable holder for a ProcessState out or inout parameter; _read stores the shared constant
 * returned by ProcessStateHelper.read, and _write sends its int value.
 */
package prinonor;

public final class ProcessStateHolder
	implements	org.omg.CORBA.portable.Streamable
{
	public ProcessState value;

	public ProcessStateHolder ()
	{
	}
	public ProcessStateHolder (final ProcessState initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return ProcessStateHelper.type ();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = ProcessStateHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		ProcessStateHelper.write (out, value);
	}
}
