package prinonor;

/**
 * Implemented by the servant and by the client stub. control reports refusals through three
 * separate checked exceptions, each marshalled on its own.
 */
public interface SGACommandOperations
{
    /**
     * 
     * @return Information about the running command
     */
    RunningCommandInfo getRunningCommandInfo ();

    /**
     * 
     * @param jobControlAction Job control enum
     * @param childJobId The job id of the running process
     * @throws InvalidActionException
     * @throws ActionNotSupportedException
     * @throws InvalidTransitionException
     */
    void control (JobControlAction jobControlAction, String childJobId)
            throws InvalidActionException, ActionNotSupportedException, InvalidTransitionException;
} // interface SGACommandOperations
