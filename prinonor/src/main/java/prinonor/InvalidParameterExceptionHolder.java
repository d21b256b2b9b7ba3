/*
 * Wraps an InvalidParameterException so it can be passed as a CORBA out or inout value: _read
 * replaces value with an instance decoded by the helper, _write encodes the current value, and
 * _type returns the helper's cached type code.
 */
package prinonor;

public final class InvalidParameterExceptionHolder implements org.omg.CORBA.portable.Streamable {
  /**
   * The contained InvalidParameterException instance.
   */
  public InvalidParameterException value = null;

  public InvalidParameterExceptionHolder () {
    // calls other constructor!
    this((InvalidParameterException)null);
  }

  public InvalidParameterExceptionHolder (InvalidParameterException value) {
    this.value = value;
  }

  public void _read (org.omg.CORBA.portable.InputStream in) {
    this.value = InvalidParameterExceptionHelper.read(in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out) {
    InvalidParameterExceptionHelper.write(out, value);
  }

  /**
   * Returns the typecode given by the helper class.
   */
  public org.omg.CORBA.TypeCode _type () {
    return InvalidParameterExceptionHelper.type();
  }
}
