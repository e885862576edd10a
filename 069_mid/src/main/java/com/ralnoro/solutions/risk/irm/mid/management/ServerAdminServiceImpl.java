package com.ralnoro.solutions.risk.irm.mid.management;

import com.ralnoro.solutions.risk.irm.mid.Server;
import com.ralnoro.solutions.risk.irm.mid.SessionImpl;
import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.mid.management.api.ServerAdminService;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Single server admin service; each construction replaces the static instance.
 */
public class ServerAdminServiceImpl
    implements Startup, ServerAdminService
{
    private final static Logger logger = Logger.getLogger( ServerAdminServiceImpl.class );

    private boolean _started = false;
    private ServerManagementServiceImpl _serverManagementService;

    /**
     * Singleton instance: there is only one server
     */
    private static ServerAdminServiceImpl _instance;

    public static ServerAdminServiceImpl getInstance() {
        return _instance;
    }

    /**
     * Whichever instance was constructed last becomes the one that startService() and
     * stopService() act on.
     */
    public ServerAdminServiceImpl() {
        _instance = this;
    }

    /**
     * Starts the service and links it to the server management service, if started.
     */
    public void start()
    {
        if ( isStarted() ) {
            logger.warn("~ Cannot start service. ServerAdminService already started!" );
            return;
        }

        logger.debug("- Starting ServerAdminService: " + this );

        // first we need to link to a server management service for details on the sessions
        _serverManagementService = ServerManagementServiceImpl.getInstance();
        // The link to the management service is optional; if that service has not started yet it
        // stays null, so start order matters.
        if ( _serverManagementService == null || !_serverManagementService.isStarted() ) {
            logger.debug(
                    "~ ServerManagementService was not started before ServerAdminService!" );
            _serverManagementService = null;
        }

        // The service is marked started even when no management service is linked.
        _started = true;
    }

    /**
     * Stops the service
     */
    public void stop()
    {
        if ( !isStarted() )
        {
            logger.warn("~ Cannot stop service. ServerAdminService is already stopped!");
            return;
        }

        logger.debug("- Stopping ServerAdminService: " + this );

        _started = false;
    }

    /**
     * @return true if the service is started
     */
    public boolean isStarted() {
        return _started;
    }

    /**
     * This method starts the static instance of the ServerAdminService.
     */
    public synchronized static void startService()
    {
        // if present, here is where we initialize
        if ( _instance != null )
            _instance.start();
    }

    /**
     * This method stops the static instance of the ServerAdminService and
     * is only used for shutdown.
     */
    public synchronized static void stopService()
    {
        if ( _instance != null )
            _instance.stop();
    }

    /**
     * @return the server's name
     */
    public String getServerName() {
        return Server.getServer().getServerName();
    }

    /**
     * @return the server's port number
     */
    public int getServerPort() {
        return Server.getServer().getServerPort();
    }

    /**
     * @return the current server's version
     */
    public String getServerVersion() {
        return Server.getServer().getServerVersion();
    }

    /**
     * Returns the server's start time
     *
     * @return server instance's start time
     */
    public Date getServerStartTime() {
        return Server.getServer().getStartTime();
    }

    /**
     * Returns the number of current sessions
     *
     * @return the number of active sessions for the server
     */
    public int getNumberOfSessions() {
        // Counts every entry in the session map, whether active or not.
        return SessionImpl.getSessionMap().size();
    }
}
