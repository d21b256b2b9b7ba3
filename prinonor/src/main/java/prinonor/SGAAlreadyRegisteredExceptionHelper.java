/*
 * Marshals SGAAlreadyRegisteredException to and from CORBA streams and Any values, and builds its
 * TypeCode. On the wire the exception is its repository id string followed by the message string.
 * write sends them in that order, and read checks the id before it reads the message. insert and
 * extract wrap those two stream methods around an Any's streams. type builds the TypeCode once and
 * caches it for later calls.
 */
package prinonor;

abstract public class SGAAlreadyRegisteredExceptionHelper
{
    /**
     * Volatile, so the double-checked locking in type hands other threads a fully built TypeCode.
     */
    private static volatile org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        // The unlocked check skips the lock once the TypeCode exists. The second check inside the
        // lock stops two racing threads from both building it.
        if (_type == null)
        {
            synchronized (SGAAlreadyRegisteredExceptionHelper.class)
            {
                if (_type == null)
                {
                    // The exception TypeCode lists one member, message, as a string with bound 0,
                    // which means unbounded.
                    _type = org.omg.CORBA.ORB.init()
                    .create_exception_tc(id(),
                                         "SGAAlreadyRegisteredException",
                                         new org.omg.CORBA.StructMember[]
                                             {
                                                 new org.omg.CORBA.StructMember("message",
                                                                                org.omg.CORBA.ORB
                                                                                .init()
                                                                                .create_string_tc(0),
                                                                                null)
                                             });
                } // if
            } // synchronized
        } // if
        return _type;
    } // type

    public static void insert (org.omg.CORBA.Any any,
                               SGAAlreadyRegisteredException s)
    {
        // The Any's type is set before writing so that the Any records what its stream holds.
        any.type(type());
        write(any.create_output_stream(), s);
    } // insert

    public static SGAAlreadyRegisteredException extract (org.omg.CORBA.Any any)
    {
        org.omg.CORBA.portable.InputStream in = any.create_input_stream();
        SGAAlreadyRegisteredException result;
        try
        {
            result = read(in);
        } // try
        finally
        {
            // close may throw IOException, so it is rethrown unchecked because extract declares no
            // checked exceptions.
            try
            {
                in.close();
            } // try
            catch (java.io.IOException ioe)
            {
                throw new RuntimeException("Unexpected exception " + ioe.toString());
            } // catch
        } // finally
        return result;
    } // extract

    public static String id ()
    {
        return "IDL:prinonor/SGAAlreadyRegisteredException:1.0";
    } // id

    public static SGAAlreadyRegisteredException read (org.omg.CORBA.portable.InputStream in)
    {
        SGAAlreadyRegisteredException result = new SGAAlreadyRegisteredException();
        // The id comes first because write puts it ahead of the message. Any other id means the
        // stream holds a different exception, and MARSHAL is raised before the message is read.
        String _id = in.read_string();
        if (! _id.equals(id()))
        {
            throw new org.omg.CORBA.MARSHAL("wrong id: " + _id);
        } // if
        result.message = in.read_string();
        return result;
    } // read

    public static void write (org.omg.CORBA.portable.OutputStream out,
                              SGAAlreadyRegisteredException s)
    {
        out.write_string(id());
        out.write_string(s.message);
    } // write

} // abstract class SGAAlreadyRegisteredExceptionHelper
