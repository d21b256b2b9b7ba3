/*
 * Lets any SGACommandOperations object act as the servant without extending SGACommandPOA. Each
 * operation is forwarded to a delegate held in the tie. The tie can also be bound to an explicitly
 * chosen POA.
 */
package prinonor;

public class SGACommandPOATie
    extends SGACommandPOA
{

    //
    // Private implementation object
    //

    private SGACommandOperations _delegate;

    /**
     * Optional. When it is null, _default_POA falls back to the inherited default.
     */
    private org.omg.PortableServer.POA _poa;
    public SGACommandPOATie (SGACommandOperations delegate)
    {
        // The delegate must be non-null before any remote call, since control and
        // getRunningCommandInfo call it directly.
        _delegate = delegate;
    } // ctor

    public SGACommandPOATie (SGACommandOperations delegate, org.omg.PortableServer.POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    } // ctor

    public SGACommand _this ()
    {
        return SGACommandHelper.narrow(_this_object());
    } // _this

    public SGACommand _this (org.omg.CORBA.ORB orb)
    {
        return SGACommandHelper.narrow(_this_object(orb));
    } // _this

    public SGACommandOperations _delegate ()
    {
        return _delegate;
    } // _delegate

    /**
     * Swapping the delegate redirects later calls while the same servant object stays in place.
     */
    public void _delegate (SGACommandOperations delegate)
    {
        _delegate = delegate;
    } // _delegate

    public org.omg.PortableServer.POA _default_POA ()
    {
        if (_poa != null)
            return _poa;
        else
            return super._default_POA();
    } // _default_POA

    public void control (JobControlAction jobControlAction, String childJobId)
            throws InvalidActionException, ActionNotSupportedException, InvalidTransitionException
    {
        _delegate.control(jobControlAction, childJobId);
    } // control

    public RunningCommandInfo getRunningCommandInfo ()
    {
        return _delegate.getRunningCommandInfo();
    } // getRunningCommandInfo

} // class SGACommandPOATie
