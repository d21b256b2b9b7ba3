/*
 * Server-side base for SGADaemon servants. The ORB calls _invoke with an operation name. _invoke
 * maps the name to a case, reads that operation's arguments from the input stream, calls the
 * abstract method a subclass implements, and writes any result into the reply. Declared user
 * exceptions are caught and sent back through an exception reply written by each exception's
 * helper. The lookup table is static and filled once at class load, and _all_interfaces reports
 * the single repository id.
 */
package prinonor;

abstract public class SGADaemonPOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, SGADaemonOperations
{

    /**
     * Maps each IDL operation name to a case label in _invoke. The numbers only need to match the
     * switch; adding an operation needs both an entry and a case.
     */
    private static final java.util.HashMap<String, java.lang.Integer> m_opsHash = new java.util.HashMap<>();

    static
    {
        m_opsHash.put("getPath", 0);
        m_opsHash.put("setDefaultInfoKeys", 1);
        m_opsHash.put("ping", 2);
        m_opsHash.put("getPaths", 3);
        m_opsHash.put("executeCommand", 4);
        m_opsHash.put("control", 5);
        m_opsHash.put("setDefaultConfigKeys", 6);
    } // static

    private String[] ids =
            {
                    "IDL:prinonor/SGADaemon:1.0"
            }; // ids

    public SGADaemon _this ()
    {
        return SGADaemonHelper.narrow(_this_object());
    } // _this

    public SGADaemon _this (org.omg.CORBA.ORB orb)
    {
        return SGADaemonHelper.narrow(_this_object(orb));
    } // _this

    public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.ResponseHandler handler)
        throws org.omg.CORBA.SystemException
    {

        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer opsIndex = m_opsHash.get(method);
        // An unknown name raises BAD_OPERATION before anything is read from the input.
        if (opsIndex == null)
            throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

        switch (opsIndex.intValue())
        {
            case 0: // getPath
                {
                    try
                    {
                        // The file argument is read before the reply is made, so a marshalling
                        // failure occurs before any reply exists.
                        String file = input.read_string();
                        // The normal reply is prepared first. If getPath throws either declared
                        // exception, out is replaced by an exception reply carrying it.
                        out = handler.createReply();
                        SGAPath result = getPath(file);
                        SGAPathHelper.write(out, result);
                    } // try
                    catch (InvalidPathException invalidPathEx)
                    {
                        out = handler.createExceptionReply();
                        InvalidPathExceptionHelper.write(out, invalidPathEx);
                    } // catch
                    catch (PathNotFoundException pathNotFoundEx)
                    {
                        out = handler.createExceptionReply();
                        PathNotFoundExceptionHelper.write(out, pathNotFoundEx);
                    } // catch
                    break;
                } // case

            case 1: // setDefaultInfoKeys
                {
                    // The setters declare no user exceptions, so there is no catch, and a normal
                    // reply with no body follows the call.
                    String[] infoKeyNames = StringListHelper.read(input);
                    out = handler.createReply();
                    setDefaultInfoKeys(infoKeyNames);
                    break;
                } // case

            case 2: // ping
                {
                    // ping takes no arguments and returns nothing. The empty reply itself tells
                    // the caller that the servant answered.
                    out = handler.createReply();
                    ping();
                    break;
                } // case

            case 3: // getPaths
                {
                    try
                    {
                        // Same pattern as getPath, but the result is an array and is written with
                        // SGAPathsHelper.
                        String dir = input.read_string();
                        out = handler.createReply();
                        SGAPath[] paths = getPaths(dir);
                        SGAPathsHelper.write(out, paths);
                    } // try
                    catch (InvalidPathException invalidPathEx)
                    {
                        out = handler.createExceptionReply();
                        InvalidPathExceptionHelper.write(out, invalidPathEx);
                    } // catch
                    catch (PathNotFoundException pathNotFoundEx)
                    {
                        out = handler.createExceptionReply();
                        PathNotFoundExceptionHelper.write(out, pathNotFoundEx);
                    } // catch
                    break;
                } // case

            case 4: // executeCommand
                {
                    try
                    {
                        // The three arguments are read in IDL order, name, awsPath and then the
                        // key/value pairs, matching the caller's marshalling.
                        String name = input.read_string();
                        String awsPath = input.read_string();
                        Pair[] commandArgs = DictionaryHelper.read(input);
                        out = handler.createReply();
                        SGACommand result = executeCommand(name, awsPath, commandArgs);
                        // The returned command goes back as an object reference, so the caller
                        // receives a remote SGACommand and not a copy.
                        SGACommandHelper.write(out, result);
                    } // try
                    catch (SystemException systemEx)
                    {
                        // Without an import, SystemException here resolves within package prinonor,
                        // so this catches the declared user exception, not
                        // org.omg.CORBA.SystemException.
                        out = handler.createExceptionReply();
                        // Each declared exception gets its own exception reply written by its
                        // helper, so the caller can rebuild the exact type.
                        SystemExceptionHelper.write(out, systemEx);
                    } // catch
                    catch (MissingParameterException missingParameterEx)
                    {
                        out = handler.createExceptionReply();
                        MissingParameterExceptionHelper.write(out, missingParameterEx);
                    } // catch
                    break;
                } // case

            case 5: // control
                {
                    // An integer outside the enum's range raises BAD_PARAM here, before a reply is
                    // created or control is called.
                    SGAControlAction action = SGAControlActionHelper.read(input);
                    out = handler.createReply();
                    control(action);
                    break;
                } // case

            case 6: // setDefaultConfigKeys
                {
                    // Mirrors setDefaultInfoKeys, but the key names are passed to
                    // setDefaultConfigKeys.
                    String[] configKeyNames = StringListHelper.read(input);
                    out = handler.createReply();
                    setDefaultConfigKeys(configKeyNames);
                    break;
                } // case

        } // switch

        // Each index in the table has a matching case, so out has been assigned by this point.
        return out;
    } // _invoke

    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // Reports only the SGADaemon repository id, whatever POA or object id is passed.
        return ids;
    } // all_interfaces

} // abstract class SGADaemonPOA
