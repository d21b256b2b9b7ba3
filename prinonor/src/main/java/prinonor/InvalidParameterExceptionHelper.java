/*
 * Converts InvalidParameterException to and from CORBA streams and Any values, and supplies its
 * type code. write puts the repository id and then the message string on a stream, and read
 * expects them in that order. insert and extract wrap those same calls around an Any. type builds
 * the type code on first use and caches it in a static field that all callers share.
 */
package prinonor;

public abstract class InvalidParameterExceptionHelper {
  /**
   * Stays null until the first call to type; it is volatile so that the unlocked null check in
   * type sees a fully built type code.
   */
  private static volatile org.omg.CORBA.TypeCode typeCode;

  public static org.omg.CORBA.TypeCode type() {
    if (typeCode == null) {
      synchronized(InvalidParameterExceptionHelper.class) {
        if (typeCode == null) {
          typeCode = org.omg.CORBA.ORB.init ().create_exception_tc(
            InvalidParameterExceptionHelper.id(),
            "InvalidParameterException",
            new org.omg.CORBA.StructMember[] {
              new org.omg.CORBA.StructMember(
                "message",
                org.omg.CORBA.ORB.init ().create_string_tc(0),
                null)
            }
          );
        }
      }
    }
    return typeCode; }

  public static void insert(org.omg.CORBA.Any any, InvalidParameterException obj) {
    any.type(type());
    write(any.create_output_stream(), obj);
  }

  public static InvalidParameterException extract(org.omg.CORBA.Any any) {
    org.omg.CORBA.portable.InputStream in = any.create_input_stream();
    try {
      return read(in);
    } finally {
      try {
        in.close();
      } catch (java.io.IOException ex) {
        throw new RuntimeException("Unexpected exception " + ex.toString());
      }
    }
  }

  public static String id() {
    return "IDL:prinonor/InvalidParameterException:1.0";
  }

  public static InvalidParameterException read(org.omg.CORBA.portable.InputStream in) {
    InvalidParameterException ex = new InvalidParameterException();
    String repId = in.read_string();
    // If the first string on the stream is another exception's id, read throws MARSHAL naming that
    // id before it reads any message.
    if (!repId.equals(id())) {
      throw new org.omg.CORBA.MARSHAL("wrong id: " + repId);
    }
    ex.message = in.read_string();
    return ex;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, InvalidParameterException ex) {
    out.write_string(id());
    out.write_string(ex.message);
  }

}
