/*
 * Wraps an InvalidTransitionException so it can be passed as a CORBA out or inout value: _read
 * stores a freshly decoded instance, _write encodes the current value through the helper, and
 * _type returns the helper's type code.
 */
package prinonor;

public final class InvalidTransitionExceptionHolder implements org.omg.CORBA.portable.Streamable {
  /**
   * The contained InvalidTransitionException instance.
   */
  public InvalidTransitionException value = null;

  public InvalidTransitionExceptionHolder () {
    // calls other constructor!
    this((InvalidTransitionException)null);
  }

  public InvalidTransitionExceptionHolder (InvalidTransitionException value) {
    this.value = value;
  }

  public void _read (org.omg.CORBA.portable.InputStream in) {
    this.value = InvalidTransitionExceptionHelper.read(in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out) {
    InvalidTransitionExceptionHelper.write(out, value);
  }

  /**
   * Returns the typecode given by the helper class.
   */
  public org.omg.CORBA.TypeCode _type () {
    return InvalidTransitionExceptionHelper.type();
  }
}
