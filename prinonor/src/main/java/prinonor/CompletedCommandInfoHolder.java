/*
 * Holds one CompletedCommandInfo in the public value field for Streamable use. _read and _write
 * delegate to CompletedCommandInfoHelper, and _type returns that helper's cached TypeCode, so the
 * wire format is defined in one place.
 */
package prinonor;

public final class CompletedCommandInfoHolder implements org.omg.CORBA.portable.Streamable
{

  public CompletedCommandInfo value;

  public CompletedCommandInfoHolder() { }

  public CompletedCommandInfoHolder(CompletedCommandInfo initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type(){
    return CompletedCommandInfoHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in){
    value = CompletedCommandInfoHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out){
    CompletedCommandInfoHelper.write(_out, value);
  }

}
