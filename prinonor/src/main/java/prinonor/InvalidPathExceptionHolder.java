package prinonor;

public final class InvalidPathExceptionHolder implements org.omg.CORBA.portable.Streamable {
  /**
   * The contained InvalidPathException instance.
   */
  public InvalidPathException value = null;

  public InvalidPathExceptionHolder () {
    // calls other constructor!
    this((InvalidPathException)null);
  }

  public InvalidPathExceptionHolder (InvalidPathException value) {
    this.value = value;
  }

  public void _read (org.omg.CORBA.portable.InputStream in) {
    this.value = InvalidPathExceptionHelper.read(in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out) {
    InvalidPathExceptionHelper.write(out, value);
  }

  /**
   * Returns the typecode given by the helper class.
   */
  public org.omg.CORBA.TypeCode _type () {
    return InvalidPathExceptionHelper.type();
  }
}
