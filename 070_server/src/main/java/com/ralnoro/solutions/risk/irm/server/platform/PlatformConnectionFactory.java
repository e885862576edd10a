/*
 * Lazily created singleton that turns a logged-in OmrConnection into a PlatformConnection. It
 * finds the logical workspace server by name in the user's OMI repository and builds a platform
 * connection factory for it. It then opens a connection as that user and narrows the returned
 * CORBA object to IWorkspace. Every failure in that chain is logged and yields null instead of an
 * exception. start and stop only toggle and log an initialised flag; no other method here reads
 * it.
 */
package com.ralnoro.solutions.risk.irm.server.platform;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.services.connection.ConnectionFactoryConfiguration;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryConfiguration;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryInterface;
import com.ralnoro.services.connection.platform.PlatformConnectionFactoryManager;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.metadata.LogicalServerFilter;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.irm.mid.Startup;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlatformConnectionFactory implements Startup  {
    private static final Logger Logger = LogManager.getLogger(PlatformConnectionFactory.class);

    private static final String DEFAULT_SAS_APP_SERVER_NAME = "SASApp";
    private static final String SAS_APP_SERVER_NAME_PROP = "workspacesrv.logical.name";
    /**
     * Holds the same key as SAS_APP_SERVER_NAME_PROP, so setting it to X makes both the
     * application server name and the workspace server name X, while leaving it unset gives the
     * default name plus " - Logical Workspace Server".
     */
    private static String SAS_LOGICAL_WORKSPACE_SERVER_NAME_PROP = "workspacesrv.logical.name";
    private static PlatformConnectionFactory Instance;

    private String _appServerName;
    private boolean _initialized = false;

    /**
     * Synchronized so concurrent first calls create and start a single instance; start runs only
     * on that first call.
     */
    public static synchronized PlatformConnectionFactory getInstance() {
        if (Instance == null) {
            Instance = new PlatformConnectionFactory();
            Instance.start();
        }

        return Instance;
    }

    private PlatformConnectionFactory() {
        _appServerName = DEFAULT_SAS_APP_SERVER_NAME;

        // Read once; a later change to the property affects only the workspace server name, which
        // createPlatformConnection reads on every call.
        String name = System.getProperty(SAS_APP_SERVER_NAME_PROP);
        if (name != null) {
            _appServerName = name;
        }

        Logger.info("Using application server name '"+_appServerName+"'.");
    }

    /**
     * Create a platform connection to the logical workspace server for the given OMR connection.
     *
     * @param omrConnection
     * @return the platform connection, or null if it could not be created
     */
    public PlatformConnection createPlatformConnection(OmrConnection omrConnection) {
        PlatformConnection pc = null;

        // Get the logical workspace server to use. If no system property is set then use the default.
        String name = System.getProperty(SAS_LOGICAL_WORKSPACE_SERVER_NAME_PROP);
        String lwsName = (name != null) ? name : _appServerName + " - Logical Workspace Server";
        Logger.debug("Using logical workspace server name '"+lwsName+"'.");

        try {
            // Step 1: Get the user context
            UserContextInterface userContext = omrConnection.getUserContext();
            // Step 2: Get the logical workspace server
            OMIRepositoryInterface omrRepository = omrConnection.getOMIRepository();
            Logger.debug("Repos: "+ omrRepository);
            // getOMIRepository signals "not found" with null, so that case is turned into an
            // exception here and ends in the same catch.
            if (omrRepository == null) {
                throw new RuntimeException ("Repos. is (null). Cannot create platform connection !");
            }

            // Exact search by the "name" attribute for the workspace server name worked out above.
            LogicalServerFilter filter = new LogicalServerFilter("name", 0, lwsName);
            // Only the first search result is used; an empty result makes get(0) throw inside the
            // try, so the method returns null.
            List servers = omrRepository.search(filter);
            //ToDo: If the servers is not returning then throw proper exception
            LogicalServerInterface lws = (LogicalServerInterface)servers.get(0);
            Logger.debug("Step 2: Servers count: "+ servers.size());
            ConnectionFactoryConfiguration configuration = new PlatformConnectionFactoryConfiguration(lws);
            Logger.debug("Step 3: "+ configuration);
            PlatformConnectionFactoryManager factoryManager = new PlatformConnectionFactoryManager();
            Logger.debug("Step 4: "+ factoryManager);
            PlatformConnectionFactoryInterface factory = factoryManager.getPlatformFactory(configuration);
            Logger.debug("Step 5: "+ configuration);
            // The connection is opened with the user's own context, so the workspace runs under
            // that user's identity.
            ConnectionInterface connection = factory.getConnection(userContext);
            Logger.debug("Step 6: "+ connection);
            org.omg.CORBA.Object iworksapce = connection.getObject(); // CORBA interop
            Logger.debug("Step 7.1: "+ iworksapce);
            // The CORBA object must be narrowed before IWorkspace methods can be called on it; a
            // wrong object type throws here and ends in null.
            IWorkspace iWorkspace = IWorkspaceHelper.narrow(iworksapce);
            Logger.debug("Step 7.2: "+ iWorkspace);
            pc = new PlatformConnection(factory, connection, iWorkspace, omrConnection);
            Logger.debug("Step 8: "+ pc);
        } catch (Exception ex) {
            // All failures end here and leave pc null, so callers must check the result.
            Logger.error(ex.getMessage(), ex);
        }
        return pc;
    }

    /**
     *
     * @see com.ralnoro.solutions.risk.irm.mid.Startup#start()
     */
    public void start() {
        // The log lines are written only on the first start; repeated calls write nothing.
        synchronized (this) {
            if (!_initialized) {
                Logger.info("Starting PlatformConnectionFactory...");
                Logger.info("Started PlatformConnectionFactory.");
            }
        }
        _initialized = true;
    }

    /**
     *
     * @see com.ralnoro.solutions.risk.irm.mid.Startup#stop()
     */
    public void stop() {
        // Only a started factory is marked stopped, so stopping twice logs once.
        synchronized (this) {
            if (_initialized) {
                _initialized = false;
                Logger.info("Stopped PlatformConnectionFactory.");
            }
        }
   }

    /**
     *
     * @see com.ralnoro.solutions.risk.irm.mid.Startup#isStarted()
     */
    public boolean isStarted() {
        // Reflects only the flag set by start and cleared by stop; createPlatformConnection works
        // whatever it holds.
        return _initialized;
    }
}
