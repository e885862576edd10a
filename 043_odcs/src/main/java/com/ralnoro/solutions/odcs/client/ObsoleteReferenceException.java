package com.ralnoro.solutions.odcs.client;

/**
 * The `ObsoleteReferenceException' is thrown by the server when a stale (obsolete) unitof work reference is
 * used.  The agent should handle this by abandoning the current unit of work, creating a new unit of work and
 * retrying the call.  If the same unit of work reference is continually used without calling commit or
 * rollback on the unit of work, the ODCSBusyException will eventually be thrown, putting end user on hold for
 * unacceptably long periods.  This exception is thrown from the server by method calls originating with JAX-RPC
 * interfaces (i.e., any interface that can be called by a client).
 * 
 * @see ODCSAgent
 * @see ODCSBusyException
 * @see NoSuchWorkspaceStateException
 */
public class ObsoleteReferenceException extends RuntimeException
{
    /**
     * Has no message, so getMessage returns null.
     */
    public ObsoleteReferenceException()
    {
    }

    public ObsoleteReferenceException(String errorMsg)
    {
        super(errorMsg);
    }

    /**
     * Builds a message naming both the stale revision and the current one, e.g. ref 3 and current
     * 5.
     */
    public ObsoleteReferenceException(int ref, int currentWsid)
    {
        this("revision '" + ref + "' is obsolete, the current revision is '" + currentWsid + "'");
    }
}
