/*
 * Models a closed set of five job control actions as CORBA enum objects, with one shared instance
 * for each int code from 0 to 4. from_int maps a code to its shared instance and toString maps it
 * to its name; both throw BAD_PARAM for any other code. readResolve replaces a deserialized copy
 * with the matching constant, so deserialized values can still be compared with ==.
 */
package prinonor;

/**
 * IDL JobControlAction
 */
public final class JobControlAction
  implements org.omg.CORBA.portable.IDLEntity
{
  private final static long serialVersionUID = 1L;


  /**
   * -1 matches no constant; the constructor always overwrites it with the given code.
   */
  private int value = -1;

  /**
   * Returns the <code>int</code> corresponding to this
   * <code>JobControlAction</code> instance.
   */
  public int value ()
  {
    return value;
  }

  public static final int _SUSPEND = 0;
  public static final JobControlAction SUSPEND = new JobControlAction(_SUSPEND);
  public static final int _RESUME = 1;
  public static final JobControlAction RESUME = new JobControlAction(_RESUME);
  public static final int _HOLD = 2;
  public static final JobControlAction HOLD = new JobControlAction(_HOLD);
  public static final int _RELEASE = 3;
  public static final JobControlAction RELEASE = new JobControlAction(_RELEASE);
  public static final int _TERMINATE = 4;
  public static final JobControlAction TERMINATE = new JobControlAction(_TERMINATE);

  /**
   * Returns the <code>JobControlAction</code> instance corresponding to the
   * given <code>int</code>.
   */
  public static JobControlAction from_int(int value)
  {
    switch (value) {
      case _SUSPEND:
        return SUSPEND;
      case _RESUME:
        return RESUME;
      case _HOLD:
        return HOLD;
      case _RELEASE:
        return RELEASE;
      case _TERMINATE:
        return TERMINATE;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  public String toString()
  {
    switch (value) {
      case _SUSPEND:
        return "SUSPEND";
      case _RESUME:
        return "RESUME";
      case _HOLD:
        return "HOLD";
      case _RELEASE:
        return "RELEASE";
      case _TERMINATE:
        return "TERMINATE";
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected JobControlAction(int i)
  {
    value = i;
  }

  /**
   * Java serialization calls this after reading an object; a stream that holds a code such as 7
   * fails with BAD_PARAM from from_int.
   */
  Object readResolve ()
    throws java.io.ObjectStreamException
  {
    return from_int(value());
  }

}
