/*
 * Streamable wrapper for one Address in value. _read replaces value via AddressHelper.read, _write
 * sends it through AddressHelper.write, and _type returns AddressHelper's shared TypeCode.
 */
package prinonor;

public final class AddressHolder implements org.omg.CORBA.portable.Streamable
{

  public Address value;

  public AddressHolder() { }

  public AddressHolder(Address initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type(){
    return AddressHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in){
    value = AddressHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out){
    AddressHelper.write(_out, value);
  }

}
