/*
 * Streamable carrier for a Pair array. _read replaces value with a newly read array from
 * DictionaryHelper and _write sends the current one, which must be non-null because
 * DictionaryHelper.write reads its length.
 */
package prinonor;

public final class DictionaryHolder implements org.omg.CORBA.portable.Streamable
{

    public Pair[] value;

    public DictionaryHolder()
    {
    }


    public DictionaryHolder(Pair[] initialValue)
    {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return DictionaryHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = DictionaryHelper.read(in);
    }


    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        DictionaryHelper.write(out, value);
    }
}
