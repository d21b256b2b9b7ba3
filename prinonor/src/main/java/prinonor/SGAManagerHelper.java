/*
 * Converts manager references to and from CORBA Any values and marshalling streams, and turns
 * generic object references into typed manager references. The repository id is the key: the type
 * code is built from it, and narrow checks a remote object against it before wrapping the object's
 * delegate in a stub.
 */
package prinonor;

abstract public class SGAManagerHelper
{
  private static volatile org.omg.CORBA.TypeCode _type;


  public static org.omg.CORBA.TypeCode 
  type ()
  {
    // Double-checked lazy initialisation: the volatile field publishes the fully built type code,
    // and the lock lets only one thread create it.
    if (_type == null) {
      synchronized ( SGAManagerHelper.class ) {
        if ( _type == null ) {
          _type = org.omg.CORBA.ORB.init ().create_interface_tc ( id () , "SGAManager" );
        } 
      }
    }
    return _type;
  }


  public static void 
  insert ( org.omg.CORBA.Any any , prinonor.SGAManager s )
  {
    any.insert_Object ( s );
  }


  public static prinonor.SGAManager 
  extract ( org.omg.CORBA.Any any )
  {
    return SGAManagerHelper.narrow ( any.extract_Object () );
  }


  public static String 
  id ()
  {
    return "IDL:prinonor/SGAManager:1.0";
  }


  public static prinonor.SGAManager 
  read ( org.omg.CORBA.portable.InputStream _in )
  {
    // Passing the stub class lets the stream build a stub of that class, which narrow then returns
    // through its instanceof branch.
    return SGAManagerHelper.narrow ( _in.read_Object ( _SGAManagerStub.class ) );
  }


  public static void 
  write ( org.omg.CORBA.portable.OutputStream _out , prinonor.SGAManager s )
  {
    _out.write_Object ( s );
  }


  public static prinonor.SGAManager 
  narrow ( org.omg.CORBA.Object obj )
  {
    if ( obj == null ) {
      return null;
    } else if ( obj instanceof prinonor.SGAManager ) {
      return ( prinonor.SGAManager ) obj;
    } else if ( !obj._is_a ( id () ) ) {
      throw new org.omg.CORBA.BAD_PARAM ( "Narrow failed" );
    } else {
      _SGAManagerStub stub = new _SGAManagerStub ();
      // The new stub shares the original reference's delegate, so its calls reach the same remote
      // object.
      stub._set_delegate ( ( ( org.omg.CORBA.portable.ObjectImpl ) obj )._get_delegate () );
      return stub;
    }
  }


  /**
   * Same as narrow but without the _is_a check, so the object's type is not verified and no query
   * is made.
   */
  public static prinonor.SGAManager 
  unchecked_narrow ( org.omg.CORBA.Object obj )
  {
    if ( obj == null ) {
      return null;
    } else if ( obj instanceof prinonor.SGAManager ) {
      return ( prinonor.SGAManager ) obj;
    } else {
      _SGAManagerStub stub = new _SGAManagerStub ();
        stub._set_delegate ( ( ( org.omg.CORBA.portable.ObjectImpl ) obj )._get_delegate () );
      return stub;
    }
  }

} // SGAManagerHelper
