/*
 * Converts MissingParameterException to and from CORBA streams and Any values, and supplies its
 * type code. write sends the repository id and then the parameters array through StringListHelper.
 * read checks the id, throwing MARSHAL on a mismatch, and then reads the list the same way. type
 * builds the type code once under a class lock and caches it for later calls.
 */
package prinonor;

public abstract class MissingParameterExceptionHelper {
  private static volatile org.omg.CORBA.TypeCode typeCode;

  public static org.omg.CORBA.TypeCode type() {
    if (typeCode == null) {
      synchronized(MissingParameterExceptionHelper.class) {
        if (typeCode == null) {
          // The single member is described as the StringList alias over an unbounded sequence of
          // unbounded strings; a bound of 0 means no limit in both places.
          typeCode = org.omg.CORBA.ORB.init ().create_exception_tc(
            MissingParameterExceptionHelper.id(),
            "MissingParameterException",
            new org.omg.CORBA.StructMember[] {
              new org.omg.CORBA.StructMember(
                "parameters",
                org.omg.CORBA.ORB.init ().create_alias_tc(
                  StringListHelper.id(),
                  "StringList",
                  org.omg.CORBA.ORB.init ().create_sequence_tc(
                    0,
                    org.omg.CORBA.ORB.init ().create_string_tc(0)
                  )
                ),
                null)
            }
          );
        }
      }
    }
    return typeCode; }

  public static void insert(org.omg.CORBA.Any any, MissingParameterException obj) {
    any.type(type());
    write(any.create_output_stream(), obj);
  }

  public static MissingParameterException extract(org.omg.CORBA.Any any) {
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
    return "IDL:prinonor/MissingParameterException:1.0";
  }

  public static MissingParameterException read(org.omg.CORBA.portable.InputStream in) {
    MissingParameterException ex = new MissingParameterException();
    String repId = in.read_string();
    if (!repId.equals(id())) {
      throw new org.omg.CORBA.MARSHAL("wrong id: " + repId);
    }
    // This must come after the id check and follow write's order, otherwise the list would be read
    // from the wrong position in the stream.
    ex.parameters = StringListHelper.read(in);
    return ex;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, MissingParameterException ex) {
    out.write_string(id());
    StringListHelper.write(out, ex.parameters);
  }

}
