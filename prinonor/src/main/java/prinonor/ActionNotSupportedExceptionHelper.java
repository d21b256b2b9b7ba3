/*
 * Moves ActionNotSupportedException values between CORBA streams, Any containers and its
 * repository id. type() builds the exception TypeCode once. insert and extract wrap write and read
 * around an Any's streams. read and write agree on a wire form that carries only the repository id
 * string, since the exception has no members to transfer.
 */
package prinonor;

import org.omg.CORBA.ORB;

public abstract class ActionNotSupportedExceptionHelper
{

    /**
     * Cached TypeCode; volatile so a thread that sees it non-null also sees the value fully built
     * inside the locked block in type().
     */
    private static volatile org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            synchronized (ActionNotSupportedExceptionHelper.class)
            {
                if (_type == null)
                    _type = ORB.init().create_exception_tc(ActionNotSupportedExceptionHelper.id(),"ActionNotSupportedException", new org.omg.CORBA.StructMember[0]);

            }
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, ActionNotSupportedException that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static ActionNotSupportedException extract(org.omg.CORBA.Any a)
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
        return "IDL:prinonor/ActionNotSupportedException:1.0";
    }

    public static ActionNotSupportedException read(org.omg.CORBA.portable.InputStream _in)
    {
        String _id = _in.read_string();
        // Any other leading string aborts decoding with MARSHAL; on a match the id becomes the new
        // exception's message, the same text the no-argument constructor passes.
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id: " + _id);

        return new ActionNotSupportedException(_id);
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, ActionNotSupportedException _s)
    {
        _out.write_string(id());
    }
}
