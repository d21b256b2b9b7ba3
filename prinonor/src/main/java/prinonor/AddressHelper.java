/*
 * Converts Address values to and from CORBA streams and Any containers. type() lazily builds one
 * struct TypeCode with members host and port. insert writes through the Any's output stream after
 * setting that type, and extract reads back through its input stream. The wire form is host as a
 * string followed by port as a long, in exactly that order, so read and write must change
 * together.
 */
package prinonor;

import org.omg.CORBA.ORB;

public abstract class AddressHelper
{

    private static volatile org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            synchronized (AddressHelper.class)
            {
                if (_type == null)
                    _type = ORB.init().create_struct_tc( AddressHelper.id(), "Address", new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember("host", ORB.init().create_string_tc(0), null), new org.omg.CORBA.StructMember("port", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null)});

            }
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, Address that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static Address extract(org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        // The finally block closes the input stream whether read returns or throws, and an
        // IOException from close is rethrown as a RuntimeException.
        try
        {
            return read(in);
        }
        finally
        {
            try
            {
                in.close();
            }
            catch (java.io.IOException e)
            {
                throw new RuntimeException ("Unexpected exception " + e.toString());
            }
        }
    }

    public static String id()
    {
        return "IDL:prinonor/Address:1.0";
    }

    public static Address read(org.omg.CORBA.portable.InputStream _in)
    {
        Address result = new Address();
        result.host = _in.read_string();
        result.port = _in.read_long();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, Address _s)
    {
        _out.write_string( _s.host );
        _out.write_long( _s.port );
    }
}
