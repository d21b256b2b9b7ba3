/*
 * Streamable carrier for an InvalidCommandException. _read replaces value with one rebuilt by the
 * Helper, _write sends its id and message, and _type gives the Helper's cached TypeCode.
 */
package prinonor;

public final class InvalidCommandExceptionHolder implements org.omg.CORBA.portable.Streamable
{

  public InvalidCommandException value;

  public InvalidCommandExceptionHolder() { }

  public InvalidCommandExceptionHolder(InvalidCommandException initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type(){
    return InvalidCommandExceptionHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in){
    value = InvalidCommandExceptionHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out){
    InvalidCommandExceptionHelper.write(_out, value);
  }
}
