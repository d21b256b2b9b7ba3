package prinonor;

public final class JobControlActionHolder implements org.omg.CORBA.portable.Streamable {
  /**
   * The contained JobControlAction instance.
   */
  public JobControlAction value = null;

  public JobControlActionHolder () {
    // calls other constructor!
    this((JobControlAction)null);
  }

  public JobControlActionHolder (JobControlAction value) {
    this.value = value;
  }

  public void _read (org.omg.CORBA.portable.InputStream in) {
    this.value = JobControlActionHelper.read(in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out) {
    JobControlActionHelper.write(out, value);
  }

  /**
   * Returns the typecode given by the helper class.
   */
  public org.omg.CORBA.TypeCode _type () {
    return JobControlActionHelper.type();
  }
}
