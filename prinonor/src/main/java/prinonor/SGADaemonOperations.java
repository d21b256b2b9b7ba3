package prinonor;

/**
 * Operations the daemon serves. executeCommand hands back an SGACommand reference that the caller
 * uses to query and control the started command.
 */
public interface SGADaemonOperations
{

    /**
     * Takes no arguments and returns no result. A normal return shows the daemon answered.
     */
    void ping ();

    /**
     * 
     * @param configKeyNames Array of configuration (config) key names
     */
    void setDefaultConfigKeys (String[] configKeyNames);

    /**
     * 
     * @param infoKeyNames Array of information (info) key names
     */
    void setDefaultInfoKeys (String[] infoKeyNames);

    /**
     * 
     * @param action Control action enum
     */
    void control (SGAControlAction action);

    /**
     * 
     * @param name Command name (name of the command sequence)
     * @param awsPath The aws default path in this scene
     * @param commandArgs A list of key/value pairs representing the command argument names and values
     * @throws SystemException Failed operation
     * @throws MissingParameterException Missing a command argument
     */
    SGACommand executeCommand (String name, String awsPath, Pair[] commandArgs)
            throws SystemException, MissingParameterException;

    /**
     * @throws InvalidPathException
     * @throws PathNotFoundException
     */
    SGAPath getPath (String file) throws InvalidPathException, PathNotFoundException;

    /**
     * 
     * @return SGAPath[]
     * @throws InvalidPathException
     * @throws PathNotFoundException
     */
    SGAPath[] getPaths (String dir) throws InvalidPathException, PathNotFoundException;
} // interface SGADaemonOperations
