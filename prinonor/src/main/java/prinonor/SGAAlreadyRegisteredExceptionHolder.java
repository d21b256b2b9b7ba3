/*
 * Holds an SGAAlreadyRegisteredException for out and inout parameters, with reading, writing and
 * the TypeCode all passed to the helper.
 */
package prinonor;

final public class SGAAlreadyRegisteredExceptionHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Must be non-null before _write, because the helper reads its message field.
     */
    public SGAAlreadyRegisteredException value = null;

    public SGAAlreadyRegisteredExceptionHolder ()
    {
    } // ctor

    public SGAAlreadyRegisteredExceptionHolder (SGAAlreadyRegisteredException initial)
    {
        value = initial;
    } // ctor

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = SGAAlreadyRegisteredExceptionHelper.read(i);
    } // _read

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        SGAAlreadyRegisteredExceptionHelper.write(o, value);
    } // _write

    public org.omg.CORBA.TypeCode _type ()
    {
        return SGAAlreadyRegisteredExceptionHelper.type();
    } // _type

} // class SGAAlreadyRegisteredExceptionHolder
