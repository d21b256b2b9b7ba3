/*
 * Wraps a NoPermissionException so it can be passed as a CORBA out or inout value: _read stores a
 * freshly decoded instance, _write encodes the current value, and _type returns the helper's type
 * code.
 */
package prinonor;

public final class NoPermissionExceptionHolder implements org.omg.CORBA.portable.Streamable {
  /**
   * The contained NoPermissionException instance.
   */
  public NoPermissionException value = null;

  public NoPermissionExceptionHolder () {
    // calls other constructor!
    this((NoPermissionException)null);
  }

  public NoPermissionExceptionHolder (NoPermissionException value) {
    this.value = value;
  }

  public void _read (org.omg.CORBA.portable.InputStream in) {
    this.value = NoPermissionExceptionHelper.read(in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out) {
    NoPermissionExceptionHelper.write(out, value);
  }

  /**
   * Returns the typecode given by the helper class.
   */
  public org.omg.CORBA.TypeCode _type () {
    return NoPermissionExceptionHelper.type();
  }
}
