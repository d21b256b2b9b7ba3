/*
 * Marshals the not-registered exception as its repository id followed by its message string, and
 * lazily builds the matching exception type code. insert and extract go through the same write and
 * read, so the Any form and the stream form have the same layout.
 */
package prinonor;

abstract public class SGANotRegisteredExceptionHelper
{
  private static volatile org.omg.CORBA.TypeCode _type;


  public static 
  org.omg.CORBA.TypeCode type ()
  {
    if ( _type == null ) {
      synchronized ( SGANotRegisteredExceptionHelper.class ) {
        if ( _type == null ) {
          // One member, message, typed as an unbounded string (bound 0).
          _type = 
            org.omg.CORBA.ORB.init ().create_exception_tc ( 
              id () , 
              "SGANotRegisteredException" , 
              new org.omg.CORBA.StructMember[] { 
                new org.omg.CORBA.StructMember ( 
                  "message" , 
                  org.omg.CORBA.ORB.init ().create_string_tc ( 0 ) , 
                  null ) 
              } 
            );
        }
      }
    }
    return _type;
  }


  public static void 
  insert ( org.omg.CORBA.Any any , 
           SGANotRegisteredException s )
  {
    any.type ( type () );
    // The Any's type is set first, so its contents match the declared exception type code.
    write ( any.create_output_stream () , s );
  }


  public static SGANotRegisteredException 
  extract ( org.omg.CORBA.Any any )
  {
    org.omg.CORBA.portable.InputStream in = any.create_input_stream ();
    try {
      return read ( in );
    } finally {
      try {
        // The stream is closed even when read fails; an IOException on close is rethrown
        // unchecked, since extract declares none.
        in.close ();
      } catch ( java.io.IOException e ) {
        throw new RuntimeException ("Unexpected exception " + e.toString ());
      }
    }
  }


  public static String 
  id ()
  {
    return "IDL:prinonor/SGANotRegisteredException:1.0";
  }


  public static SGANotRegisteredException 
  read ( org.omg.CORBA.portable.InputStream in )
  {
    String id = in.read_string ();
    // Expects the id first, as write puts it. Any other leading string, such as the manager's id,
    // raises MARSHAL before the message is read.
    if ( !id.equals ( id () ) ) {
      throw new org.omg.CORBA.MARSHAL ( "wrong id: " + id );
    }
    String message = in.read_string ();
    return new SGANotRegisteredException ( id , 
                                    message );
  }


  public static void 
  write ( org.omg.CORBA.portable.OutputStream out , 
          SGANotRegisteredException s )
  {
    out.write_string ( id () );
    out.write_string ( s.message );
  }

} // SGANotRegisteredExceptionHelper
