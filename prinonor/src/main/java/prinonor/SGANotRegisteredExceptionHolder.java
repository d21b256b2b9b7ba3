/*
 * Lets a not-registered exception travel as a Streamable value, with type code, reading and
 * writing all delegated to the exception helper.
 */
package prinonor;

public final class SGANotRegisteredExceptionHolder
  implements 
    org.omg.CORBA.portable.Streamable
{
  public prinonor.SGANotRegisteredException value;


  public 
  SGANotRegisteredExceptionHolder ()
  {
  }


  public 
  SGANotRegisteredExceptionHolder ( prinonor.SGANotRegisteredException initial )
  {
    this.value = initial;
  }


  public org.omg.CORBA.TypeCode 
  _type ()
  {
    return SGANotRegisteredExceptionHelper.type ();
  }


  public void 
  _read ( org.omg.CORBA.portable.InputStream _in )
  {
    // Replaces the held value with a new exception built from the id and message on the stream; a
    // mismatched id raises MARSHAL before value changes.
    this.value = SGANotRegisteredExceptionHelper.read ( _in );
  }


  public void 
  _write ( org.omg.CORBA.portable.OutputStream _out )
  {
      // Writes the held exception's id and message; value must be set first, since its message
      // field is read.
      SGANotRegisteredExceptionHelper.write ( _out , this.value );
  }

} // SGANotRegisteredExceptionHolder
