/*
 * Converts InvalidSGAException to and from CORBA streams and Any values, and supplies its type
 * code. write sends the repository id followed by the message, and read checks the id, throwing
 * MARSHAL on a mismatch, before it reads the message back. The type code has a single unbounded
 * string member and is built once under a class lock.
 */
package prinonor;

public abstract class InvalidSGAExceptionHelper {
  private static volatile org.omg.CORBA.TypeCode typeCode;

  public static org.omg.CORBA.TypeCode type() {
    if (typeCode == null) {
      synchronized(InvalidSGAExceptionHelper.class) {
        if (typeCode == null) {
          typeCode = org.omg.CORBA.ORB.init ().create_exception_tc(
            InvalidSGAExceptionHelper.id(),
            "InvalidSGAException",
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

  public static void insert(org.omg.CORBA.Any any, InvalidSGAException obj) {
    any.type(type());
    write(any.create_output_stream(), obj);
  }

  /**
   * Reads from a stream over the Any's contents and closes the stream in finally; an IOException
   * from close is rethrown as an unchecked RuntimeException.
   */
  public static InvalidSGAException extract(org.omg.CORBA.Any any) {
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
    return "IDL:prinonor/InvalidSGAException:1.0";
  }

  public static InvalidSGAException read(org.omg.CORBA.portable.InputStream in) {
    InvalidSGAException ex = new InvalidSGAException();
    String repId = in.read_string();
    if (!repId.equals(id())) {
      throw new org.omg.CORBA.MARSHAL("wrong id: " + repId);
    }
    ex.message = in.read_string();
    return ex;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, InvalidSGAException ex) {
    out.write_string(id());
    out.write_string(ex.message);
  }

}
