/*
 * Carries one ActionNotSupportedException in value under the Streamable contract. _read and _write
 * hand value to the Helper's read and write, and _type reports the Helper's cached TypeCode.
 */
package prinonor;

public final class ActionNotSupportedExceptionHolder implements org.omg.CORBA.portable.Streamable
{

  public ActionNotSupportedException value;

  public ActionNotSupportedExceptionHolder() { }

  public ActionNotSupportedExceptionHolder(ActionNotSupportedException initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type(){
    return ActionNotSupportedExceptionHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in){
    value = ActionNotSupportedExceptionHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out){
    ActionNotSupportedExceptionHelper.write(_out, value);
  }
}
