/*
 * Marshals SGAControlAction as its integer value in a CORBA long and builds its enum TypeCode.
 * write sends value(), and read turns the long back into a constant through from_int, so an
 * unknown number fails with BAD_PARAM. insert and extract apply the same pair through an Any's
 * streams. type caches the TypeCode after it is first built.
 */
package prinonor;

abstract public class SGAControlActionHelper
{
    private static volatile org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            synchronized (SGAControlActionHelper.class)
            {
                if (_type == null)
                {
                    // Member names follow value order: SHUTDOWN at index 0 and RESTART at index 1
                    // line up with the integer constants.
                    _type = org.omg.CORBA.ORB.init().create_enum_tc(id(),
                                                                    "SGAControlAction",
                                                                    new String[]
                                                                        {"SHUTDOWN", "RESTART"});
                } // if
            } // synchronized
        } // if
        return _type;
    } // type

    public static void insert (org.omg.CORBA.Any any, SGAControlAction s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    } // insert

    public static SGAControlAction extract (org.omg.CORBA.Any any)
    {
        org.omg.CORBA.portable.InputStream in = any.create_input_stream();
        SGAControlAction result;
        try
        {
            result = read(in);
        } // try
        finally
        {
            try
            {
                // An IOException from close is rethrown unchecked, because extract declares no
                // checked exceptions.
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
        return "IDL:prinonor/SGAControlAction:1.0";
    } // id

    public static SGAControlAction read (org.omg.CORBA.portable.InputStream in)
    {
        // For example, a long of 0 reads back as SHUTDOWN, and a long of 5 raises BAD_PARAM.
        return SGAControlAction.from_int(in.read_long());
    } // read

    public static void write (org.omg.CORBA.portable.OutputStream out, SGAControlAction s)
    {
        // value must be non-null, since its integer is read directly.
        out.write_long(s.value());
    } // write

} // abstract class SGAControlActionHelper
