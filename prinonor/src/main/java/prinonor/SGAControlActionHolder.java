/*
 * Holds an SGAControlAction for out and inout parameters. _read, _write and _type all go through
 * SGAControlActionHelper, so _write needs a non-null value.
 */
package prinonor;

final public class SGAControlActionHolder
    implements org.omg.CORBA.portable.Streamable
{
    public SGAControlAction value = null;

    public SGAControlActionHolder ()
    {
    } // ctor

    public SGAControlActionHolder (SGAControlAction initial)
    {
        value = initial;
    } // ctor

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = SGAControlActionHelper.read(i);
    } // _read

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        SGAControlActionHelper.write(o, value);
    } // _write

    public org.omg.CORBA.TypeCode _type ()
    {
        return SGAControlActionHelper.type();
    } // _type

} // final class SGAControlActionHolder
