/*
 * Converts InvalidTransitionException to and from CORBA streams and Any values, and supplies its
 * member-less type code. The stream form is only the repository id: write sends it, and read
 * verifies it before returning a new instance, throwing MARSHAL if the id is different. type
 * creates the type code once under a class lock and caches it.
 */
package prinonor;

public abstract class InvalidTransitionExceptionHelper {
  private static volatile org.omg.CORBA.TypeCode typeCode;

  public static org.omg.CORBA.TypeCode type() {
    if (typeCode == null) {
      synchronized(InvalidTransitionExceptionHelper.class) {
        if (typeCode == null) {
          typeCode = org.omg.CORBA.ORB.init ().create_exception_tc(
            InvalidTransitionExceptionHelper.id(),
            "InvalidTransitionException",
            new org.omg.CORBA.StructMember[] {
            }
          );
        }
      }
    }
    return typeCode; }

  /**
   * The type is set before the data is written so that the Any describes its own contents.
   */
  public static void insert(org.omg.CORBA.Any any, InvalidTransitionException obj) {
    any.type(type());
    write(any.create_output_stream(), obj);
  }

  public static InvalidTransitionException extract(org.omg.CORBA.Any any) {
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
    return "IDL:prinonor/InvalidTransitionException:1.0";
  }

  public static InvalidTransitionException read(org.omg.CORBA.portable.InputStream in) {
    InvalidTransitionException ex = new InvalidTransitionException();
    String repId = in.read_string();
    if (!repId.equals(id())) {
      throw new org.omg.CORBA.MARSHAL("wrong id: " + repId);
    }
    return ex;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, InvalidTransitionException ex) {
    out.write_string(id());
  }

}
