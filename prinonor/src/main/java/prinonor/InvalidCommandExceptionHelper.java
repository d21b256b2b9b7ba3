/*
 * Marshals InvalidCommandException, whose one data member is the message string. The wire form is
 * the repository id followed by message. read verifies the id, then reads message and builds the
 * exception with the id as its reason. type() caches an exception TypeCode listing message as an
 * unbounded string member, built once under a class lock. insert and extract route write and read
 * through an Any's streams, and extract closes its stream even when read fails.
 */
package prinonor;

import org.omg.CORBA.ORB;

public abstract class InvalidCommandExceptionHelper
{

    private static volatile org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            synchronized (InvalidCommandExceptionHelper.class)
            {
                if (_type == null)
                    _type = ORB.init().create_exception_tc(InvalidCommandExceptionHelper.id(),"InvalidCommandException", new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember("message", ORB.init().create_string_tc(0), null)});

            }
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, InvalidCommandException that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static InvalidCommandException extract(org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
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
        return "IDL:prinonor/InvalidCommandException:1.0";
    }

    public static InvalidCommandException read(org.omg.CORBA.portable.InputStream _in)
    {
        String _id = _in.read_string();
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id: " + _id);

        // The message is read only after the id check, matching the order write uses: id first,
        // then _s.message.
        String message = _in.read_string();
        return new InvalidCommandException(_id,message);
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, InvalidCommandException _s)
    {
        _out.write_string(id());
        _out.write_string( _s.message );
    }
}
