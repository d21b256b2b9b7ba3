/*
 * Marshals CompletedCommandInfo between CORBA streams, Any containers and its repository id. The
 * struct TypeCode is built once under a class lock and lists elapsedTimeSec, userTimeSec and
 * cpuTimeSec. read and write move those three integers as longs in that same order, so reordering
 * one side without the other would swap the values. insert sets the Any's type before writing, and
 * extract closes its input stream after reading even when read throws.
 */
package prinonor;

import org.omg.CORBA.ORB;

public abstract class CompletedCommandInfoHelper
{

    private static volatile org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            synchronized (CompletedCommandInfoHelper.class)
            {
                if (_type == null)
                    _type = ORB.init().create_struct_tc( CompletedCommandInfoHelper.id(), "CompletedCommandInfo", new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember("elapsedTimeSec", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null), new org.omg.CORBA.StructMember("userTimeSec", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null), new org.omg.CORBA.StructMember("cpuTimeSec", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null)});

            }
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, CompletedCommandInfo that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static CompletedCommandInfo extract(org.omg.CORBA.Any a)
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
        return "IDL:prinonor/CompletedCommandInfo:1.0";
    }

    public static CompletedCommandInfo read(org.omg.CORBA.portable.InputStream _in)
    {
        // Fields are filled in stream order, so a record written as 12, 8 and 3 comes back with
        // elapsedTimeSec 12, userTimeSec 8 and cpuTimeSec 3.
        CompletedCommandInfo result = new CompletedCommandInfo();
        result.elapsedTimeSec = _in.read_long();
        result.userTimeSec = _in.read_long();
        result.cpuTimeSec = _in.read_long();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, CompletedCommandInfo _s)
    {
        _out.write_long( _s.elapsedTimeSec );
        _out.write_long( _s.userTimeSec );
        _out.write_long( _s.cpuTimeSec );
    }
}
