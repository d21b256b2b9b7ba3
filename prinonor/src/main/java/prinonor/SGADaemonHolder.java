/*
 * Holds an SGADaemon reference for out and inout parameters. Each of its methods delegates to
 * SGADaemonHelper, so references read back are narrowed.
 */
package prinonor;

final public class SGADaemonHolder
    implements org.omg.CORBA.portable.Streamable
{
    public SGADaemon value = null;

    public SGADaemonHolder ()
    {
    } // ctor

    public SGADaemonHolder (SGADaemon initial)
    {
        value = initial;
    } // ctor

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = SGADaemonHelper.read(i);
    } // _read

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        SGADaemonHelper.write(o, value);
    } // _write

    public org.omg.CORBA.TypeCode _type ()
    {
        return SGADaemonHelper.type();
    } // _type

} // final class SGADaemonHolder
