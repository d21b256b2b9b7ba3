/*
 * Server-side base for SGACommand servants. The ORB calls _invoke with an operation name and an
 * argument stream. _invoke looks the name up, unmarshals the arguments, and calls the abstract
 * operation that a subclass implements. It then writes the result or a declared user exception
 * into the reply. The name table is static and filled once at class load, so all servants share
 * it.
 */
package prinonor;

abstract public class SGACommandPOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, SGACommandOperations
{

    /**
     * Maps each IDL operation name to its case label in _invoke. A new operation needs both an
     * entry here and a matching case.
     */
    private static final java.util.HashMap<String, java.lang.Integer> m_opsHash = new java.util.HashMap<>();

    static
    {
        m_opsHash.put("control", 0);
        m_opsHash.put("getRunningCommandInfo", 1);
    } // static

    private String[] ids =
            {
                    "IDL:prinonor/SGACommand:1.0"
            }; // ids

    public SGACommand _this ()
    {
        return SGACommandHelper.narrow(_this_object());
    } // _this

    public SGACommand _this (org.omg.CORBA.ORB orb)
    {
        return SGACommandHelper.narrow(_this_object(orb));
    } // _this

    public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.ResponseHandler handler)
        throws org.omg.CORBA.SystemException
    {

        org.omg.CORBA.portable.OutputStream out = null;
        // An unknown name raises BAD_OPERATION before any argument is read.
        java.lang.Integer opsIndex = m_opsHash.get(method);
        if (opsIndex == null)
            throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

        switch (opsIndex.intValue())
        {
            case 0: // control
                {
                    try
                    {
                        // Arguments are read in IDL order, action and then job id, to match how
                        // the caller marshalled them.
                        JobControlAction jobControlAction = JobControlActionHelper.read(input);
                        String childJobId = input.read_string();
                        // The normal reply is created before the call. If control throws a
                        // declared exception, out is replaced by an exception reply so the caller
                        // gets that exception and not an empty result. Other exceptions pass out
                        // of _invoke to the ORB.
                        out = handler.createReply();
                        control(jobControlAction, childJobId);
                    } // try
                    catch (InvalidActionException invalidActionEx)
                    {
                        out = handler.createExceptionReply();
                        InvalidActionExceptionHelper.write(out, invalidActionEx);
                    } // catch
                    catch (ActionNotSupportedException notSupportedEx)
                    {
                        out = handler.createExceptionReply();
                        ActionNotSupportedExceptionHelper.write(out, notSupportedEx);
                    } // catch
                    catch (InvalidTransitionException invalidTransitionEx)
                    {
                        out = handler.createExceptionReply();
                        InvalidTransitionExceptionHelper.write(out, invalidTransitionEx);
                    } // catch
                    break;
                } // case

            case 1: // getRunningCommandInfo
                {
                    // No arguments and no declared exceptions, so the reply is created at once and
                    // the result is written straight into it.
                    out = handler.createReply();
                    RunningCommandInfo result = getRunningCommandInfo();
                    RunningCommandInfoHelper.write(out, result);
                    break;
                } // case

        } // switch

        // Each index stored in the table has a case, so out has been assigned by this point.
        return out;
    } // _invoke

    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return ids;
    } // all_interfaces

} // abstract class SGACommandPOA
