/*
 * Enum of four process states with fixed shared instances. The ints 0 to 3 are the wire values,
 * and from_int maps them back to those same instances, so states can be compared with ==.
 */
package prinonor;

public final class ProcessState implements org.omg.CORBA.portable.IDLEntity
{
    private static final long  serialVersionUID =  1L;

	private        int __value = -1;

	public static final int _RUNNING = 0;
	public static final ProcessState RUNNING = new ProcessState(_RUNNING);
	public static final int _SLEEPING = 1;
	public static final ProcessState SLEEPING = new ProcessState(_SLEEPING);
	public static final int _WAITING = 2;
	public static final ProcessState WAITING = new ProcessState(_WAITING);
	public static final int _FINISHED = 3;
	public static final ProcessState FINISHED = new ProcessState(_FINISHED);
	public int value ()
	{
		return __value;
	}

	/**
	 * Any value outside 0 to 3 raises BAD_PARAM; from_int(4), for example, throws.
	 */
	public static ProcessState from_int (int value)
	{
		switch (value)
{
			case _RUNNING:
				return RUNNING;
			case _SLEEPING:
				return SLEEPING;
			case _WAITING:
				return WAITING;
			case _FINISHED:
				return FINISHED;
}
		throw new org.omg.CORBA.BAD_PARAM ();
	}

	public String toString()
	{
		switch (__value)
{
			case _RUNNING:
				return "RUNNING";
			case _SLEEPING:
				return "SLEEPING";
			case _WAITING:
				return "WAITING";
			case _FINISHED:
				return "FINISHED";
}
		throw new org.omg.CORBA.BAD_PARAM ();
	}

	protected ProcessState (int i)
	{
		__value = i;
	}

	/**
	 * During Java deserialization this swaps the new copy for the matching constant, which keeps
	 * == comparisons valid.
	 */
	Object readResolve() throws java.io.ObjectStreamException
	{
		return from_int(value());
	}
}
