package prinonor;

public final class InvalidSGAExceptionHolder implements org.omg.CORBA.portable.Streamable {
  /**
   * The contained InvalidSGAException instance.
   */
  public InvalidSGAException value = null;

  public InvalidSGAExceptionHolder () {
    // calls other constructor!
    this((InvalidSGAException)null);
  }

  public InvalidSGAExceptionHolder (InvalidSGAException value) {
    this.value = value;
  }

  public void _read (org.omg.CORBA.portable.InputStream in) {
    this.value = InvalidSGAExceptionHelper.read(in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out) {
    InvalidSGAExceptionHelper.write(out, value);
  }

  /**
   * Returns the typecode given by the helper class.
   */
  public org.omg.CORBA.TypeCode _type () {
    return InvalidSGAExceptionHelper.type();
  }
}
