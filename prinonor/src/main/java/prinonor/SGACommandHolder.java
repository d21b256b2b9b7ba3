/*
 * Holds an SGACommand reference for out and inout parameters. Reading, writing and the TypeCode
 * all go through SGACommandHelper, so a reference that is read back is narrowed to SGACommand.
 */
package prinonor;

final public class SGACommandHolder
    implements org.omg.CORBA.portable.Streamable
{
    public SGACommand value = null;

    public SGACommandHolder ()
    {
    } // ctor

    public SGACommandHolder (SGACommand initial)
    {
        value = initial;
    } // ctor

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = SGACommandHelper.read(i);
    } // _read

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        SGACommandHelper.write(o, value);
    } // _write

    public org.omg.CORBA.TypeCode _type ()
    {
        return SGACommandHelper.type();
    } // _type

} // final class SGACommandHolder
