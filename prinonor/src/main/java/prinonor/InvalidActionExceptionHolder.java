/*
 * Holds one InvalidActionException for Streamable use, delegating _read, _write and _type to the
 * Helper. Because the Helper's write ignores the value, even a null value writes only the id.
 */
package prinonor;

public final class InvalidActionExceptionHolder implements org.omg.CORBA.portable.Streamable
{

  public InvalidActionException value;

  public InvalidActionExceptionHolder() { }

  public InvalidActionExceptionHolder(InvalidActionException initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type(){
    return InvalidActionExceptionHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in){
    value = InvalidActionExceptionHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out){
    InvalidActionExceptionHelper.write(_out, value);
  }
}
