/*
 * Wraps a MissingParameterException so it can be passed as a CORBA out or inout value: _read
 * stores an instance decoded by the helper, _write encodes the current value, and _type returns
 * the helper's cached type code.
 */
package prinonor;

public final class MissingParameterExceptionHolder implements org.omg.CORBA.portable.Streamable {
  /**
   * The contained MissingParameterException instance.
   */
  public MissingParameterException value = null;

  public MissingParameterExceptionHolder () {
    // calls other constructor!
    this((MissingParameterException)null);
  }

  public MissingParameterExceptionHolder (MissingParameterException value) {
    this.value = value;
  }

  public void _read (org.omg.CORBA.portable.InputStream in) {
    this.value = MissingParameterExceptionHelper.read(in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out) {
    MissingParameterExceptionHelper.write(out, value);
  }

  /**
   * Returns the typecode given by the helper class.
   */
  public org.omg.CORBA.TypeCode _type () {
    return MissingParameterExceptionHelper.type();
  }
}
