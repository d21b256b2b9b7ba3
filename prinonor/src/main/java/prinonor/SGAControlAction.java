/*
 * A two-value enumeration, SHUTDOWN as 0 and RESTART as 1, each a shared singleton. from_int maps
 * a wire integer back to its constant and rejects any other number with BAD_PARAM.
 */
package prinonor;

public final class SGAControlAction
    implements org.omg.CORBA.portable.IDLEntity
{

    private static final long serialVersionUID = 1L;
    // Private member
    private int value = -1;

    // Public accessor
    public int value ()
    {
        return value;
    } // value

    // Public static from_int method
    public static SGAControlAction from_int (int value)
    {
        // For example, from_int(1) returns RESTART and from_int(2) throws BAD_PARAM.
        switch (value)
        {
            case _SHUTDOWN:
                return SHUTDOWN;
            case _RESTART:
                return RESTART;
            default:
                throw new org.omg.CORBA.BAD_PARAM();
        } // switch
    } // from_int

    public String toString ()
    {
        // Only 0 and 1 have names. The default is reachable only through a subclass built with
        // another value, since the constructor is protected.
        switch (value)
        {
            case _SHUTDOWN:
                return "SHUTDOWN";
            case _RESTART:
                return "RESTART";
            default:
                throw new org.omg.CORBA.BAD_PARAM();
        } // switch
    } // toString

    // Protected enumerated type definition
    protected SGAControlAction (int value)
    {
        this.value = value;
    } // ctor

    public final static int _SHUTDOWN = 0;

    public final static SGAControlAction SHUTDOWN = new SGAControlAction(_SHUTDOWN);

    public final static int _RESTART = 1;

    public final static SGAControlAction RESTART = new SGAControlAction(_RESTART);

    /**
     * After Java deserialization, this swaps the fresh copy for the matching constant, so identity
     * checks such as action == SHUTDOWN keep working.
     */
    Object readResolve () throws java.io.ObjectStreamException
    {
        return from_int(value());
    } // readResolve

} // class SGAControlAction
