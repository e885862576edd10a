package com.ralnoro.solutions.risk.irm.mid.management;

import com.ralnoro.solutions.risk.irm.mid.SessionImpl;

import org.apache.log4j.Logger;

/**
 * MetadataConnectionSweeper provides a mechanism to monitor Metacenter metadata connections. The sweeper will
 * periodically sweep through the cache of metacenter metadata connections and cleanup those connections
 * that may have leaked.
 */

public class MetadataConnectionSweeper extends ServerBackgroundTaskExpire
{
    private final static Logger logger = Logger.getLogger(MetadataConnectionSweeper.class);

    private boolean _isDisabled = false;

    /**
     * Default constructor
     */
    public MetadataConnectionSweeper()
    {
        // A missing property reaches parseInt as null and throws NumberFormatException, so both
        // values fall back to zero.
        try {
            _period = Integer.parseInt( System.getProperty(
                            "com.ralnoro.solutions.risk.irm.mid.sessionsweepinterval" ) );

            _timeout = Integer.parseInt( System.getProperty(
                            "com.ralnoro.solutions.risk.irm.mid.sessiontimeout" ) );

        } catch (NumberFormatException e) {
            logger.error("MetadataManagementSweeper: cannot parse parameters.", e);
            _period = 0L;
            _timeout = 0L;
        }

        // if the disable property is set to anything
        _isDisabled = ( System.getProperty(
                            "com.ralnoro.solutions.risk.irm.mid.disableomrsweeper" ) != null );
    }

    /**
     * Cleans up the cached metadata connections.
     *
     * @return true if the task was run
     */
    public synchronized boolean run()
    {
        // A timeout of zero, including the fallback after a parse failure, or any value of the
        // disable property keeps the sweep from running.
        if ( ( _timeout <= 0L ) || _isDisabled )
        {
            return false;
        }

        try
        {
            // EXECUTING lets the background thread skip a run while this one is still in progress;
            // finally always resets the state to DONE.
            setState( EXECUTING );

            Thread.currentThread().setName(getClass().getName());

            // The sweep interval is passed here, not the timeout.
            SessionImpl.cleanupMetadataConnections( _period );
        }
        finally
        {
            setState( DONE );
        }

        return true;
    }
}
