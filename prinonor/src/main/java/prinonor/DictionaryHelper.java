/*
 * Marshals a Dictionary, a sequence of Pair key/value strings held as a Pair array. write sends
 * the element count as a long, then each Pair via PairHelper. read takes the count, checks it
 * against the stream's available amount, allocates the array and fills it with PairHelper.read.
 * type() lazily builds an alias TypeCode over an unbounded sequence of a two-string Pair struct.
 */
package prinonor;

abstract public class DictionaryHelper
{

    public static void insert(org.omg.CORBA.Any any, Pair[] s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
    }

    public static Pair[] extract(org.omg.CORBA.Any any)
    {
        // An Any whose type is still of null kind is refused with BAD_OPERATION before any stream
        // is opened.
        if (any.type().kind() == org.omg.CORBA.TCKind.tk_null)
        throw new org.omg.CORBA.BAD_OPERATION("Can't extract from Any with null type." );
        return read(any.create_input_stream());
    }

    private static volatile org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            synchronized (DictionaryHelper.class)
            {
                if (_type == null)
                    _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "Dictionary", org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().create_struct_tc(PairHelper.id(), "Pair", new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember("key", org.omg.CORBA.ORB.init().create_string_tc(0), null), new org.omg.CORBA.StructMember("value", org.omg.CORBA.ORB.init().create_string_tc(0), null)} )));
            }
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:prinonor/Dictionary:1.0";
    }

    public static Pair[] read(org.omg.CORBA.portable.InputStream _in)
    {
        Pair _result[];
        int _l_result = _in.read_long();
        try
        {
            int x = _in.available();
            // The check runs only when available() reports a positive amount. A count of 10 with 4
            // available raises MARSHAL, while 0 available skips the check, and so does an
            // IOException from available().
            if (x > 0 && _l_result > x) throw new org.omg.CORBA.MARSHAL( "Sequence length too large. " + "Only " + x + " available and trying to assign " + _l_result);
        }
        catch(java.io.IOException e){}
        _result = new Pair[_l_result];
        for (int i=0; i<_result.length; i++) _result[i] = PairHelper.read(_in);
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, Pair[] _s)
    {
        _out.write_long(_s.length);
        for (int i=0; i<_s.length; i++)
        {
            PairHelper.write(_out, _s[i]);
        }
    }

}
