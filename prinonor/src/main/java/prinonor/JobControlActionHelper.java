/*
 * Marshals JobControlAction as a CORBA enum. write sends the int code as a long, and read maps the
 * received long back through from_int, so an out-of-range code such as 5 raises BAD_PARAM. insert
 * and extract wrap the same calls around an Any, and type caches an enum type code that is built
 * once.
 */
package prinonor;

public abstract class JobControlActionHelper {
  private static volatile org.omg.CORBA.TypeCode typeCode;

  public static org.omg.CORBA.TypeCode type() {
    if (typeCode == null) {
      synchronized(JobControlActionHelper.class) {
        if (typeCode == null) {
          // The member names must stay in code order, because an enum is sent on the wire as its
          // position: HOLD is sent as 2 and is read back as HOLD.
          typeCode = org.omg.CORBA.ORB.init ().create_enum_tc(
            JobControlActionHelper.id(),
            "JobControlAction",
            new String[] {
              "SUSPEND",
              "RESUME",
              "HOLD",
              "RELEASE",
              "TERMINATE"
            }
          );
        }
      }
    }
    return typeCode; }

  public static void insert(org.omg.CORBA.Any any, JobControlAction obj) {
    any.type(type());
    write(any.create_output_stream(), obj);
  }

  public static JobControlAction extract(org.omg.CORBA.Any any) {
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
    return "IDL:prinonor/JobControlAction:1.0";
  }

  public static JobControlAction read(org.omg.CORBA.portable.InputStream in) {
    return JobControlAction.from_int(in.read_long());
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, JobControlAction obj) {
    out.write_long(obj.value());
  }

}
