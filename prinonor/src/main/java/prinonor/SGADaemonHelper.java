/*
 * Turns generic CORBA object references into SGADaemon references and writes them back out. read
 * and extract both pass through narrow. narrow returns an object that already implements SGADaemon
 * unchanged. Otherwise it checks the repository id with _is_a and wraps the reference's delegate
 * in a fresh _SGADaemonStub. unchecked_narrow wraps without that check. type builds an interface
 * TypeCode once under a class lock and caches it.
 */
package prinonor;

abstract public class SGADaemonHelper
{
    /**
     * Volatile, so threads passing the unlocked check in type see a completely built TypeCode.
     */
    private static volatile org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            synchronized (SGADaemonHelper.class)
            {
                if (_type == null)
                {
                    _type = org.omg.CORBA.ORB.init().create_interface_tc(id(), "SGADaemon");
                } // if
            } // synchronized
        } // if
        return _type;
    } // type

    public static void insert (org.omg.CORBA.Any any, SGADaemon s)
    {
        any.insert_Object(s);
    } // insert

    public static SGADaemon extract (org.omg.CORBA.Any any)
    {
        return narrow(any.extract_Object());
    } // extract

    public static String id ()
    {
        return _id;
    } // id

    private static String _id = "IDL:prinonor/SGADaemon:1.0";

    public static SGADaemon read (org.omg.CORBA.portable.InputStream in)
    {
        // The stub class tells the stream how to build the reference, and narrow is still applied
        // before it is returned.
        return narrow(in.read_Object(_SGADaemonStub.class));
    } // read

    public static void write (org.omg.CORBA.portable.OutputStream out, SGADaemon s)
    {
        out.write_Object(s);
    } // write

    public static SGADaemon narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else
            if (obj instanceof SGADaemon)
                return (SGADaemon)obj;
            else
                if (!obj._is_a(id()))
                    throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
                else
                {
                    _SGADaemonStub stub = new _SGADaemonStub();
                    // The stub reuses the original reference's delegate, so its calls reach the
                    // same target. The cast expects an ObjectImpl.
                    stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
                    return stub;
                } // if-else
    } // narrow

    public static SGADaemon unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else
            if (obj instanceof SGADaemon)
                return (SGADaemon)obj;
            else
            {
                // Without the _is_a check, a mismatched reference is still wrapped, and the error
                // only shows on the first invocation.
                _SGADaemonStub stub = new _SGADaemonStub();
                stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
                return stub;
            } // if-else
    } // unchecked_narrow

} // abstract class SGADaemonHelper
