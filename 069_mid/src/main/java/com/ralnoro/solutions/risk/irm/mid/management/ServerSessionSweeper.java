package com.ralnoro.solutions.risk.irm.mid.management;

import com.ralnoro.solutions.risk.irm.mid.SessionImpl;

/**
 * ServerSessionSweeper provides a mechanism to monitor Metacenter current sessions. The session timout value
 * is specified, and sessions that have not been touched for this period will be flagged for removal .
 */

public class ServerSessionSweeper extends ServerBackgroundTaskExpire
{
    /**
     * Default constructor
     */
    public ServerSessionSweeper()
    {
        try {
            _period = Integer.parseInt( System.getProperty(
                            "com.ralnoro.solutions.risk.irm.mid.sessionsweepinterval" ) );

            _timeout = Integer.parseInt( System.getProperty(
                            "com.ralnoro.solutions.risk.irm.mid.sessiontimeout" ) );

        } catch (NumberFormatException e) {
            _period = 0L;
            _timeout = 0L;
        }

        // each task has a unique ID
        this.setKey(101L);
    }

    /**
     * Overrides ServerBackgroundTaskExpire.run()
     *
     * @return true if the task was run
     */
    public synchronized boolean run()
    {
        // Non-positive timeouts, including the fallback after a parse failure, skip the sweep.
        if ( _timeout <= 0L )
            return false;

        try
        {
            setState( EXECUTING );

            // Sessions idle longer than the timeout in seconds are flagged for removal.
            SessionImpl.cleanupSessions(_timeout);
        }
        finally
        {
            setState( DONE );
        }

        return true;
    }
}
