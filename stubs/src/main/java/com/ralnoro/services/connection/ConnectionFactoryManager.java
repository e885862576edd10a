// Stand-in for the maker's com.ralnoro.services.connection.ConnectionFactoryManager: hands out connection factories; a workspace server's connection is a local analytics server session (com.ralnoro.iom.LocalWorkspace), no other IOM bridge server is here, so other connections are refused.
package com.ralnoro.services.connection;

import com.ralnoro.iom.LocalWorkspace;
import com.ralnoro.services.connection.omr.OMRConnectionFactoryConfiguration;

public final class ConnectionFactoryManager
{
    /** The class identifier of the workspace server. */
    private static final String WORKSPACE_SERVER = "440196d4-90f0-11d0-9f41-00a024bb830c";

    public ConnectionFactoryManager()
    {
    }

    public static ConnectionFactoryInterface getConnectionFactory(final ConnectionFactoryConfiguration configuration)
    {
        final boolean workspace = configuration instanceof OMRConnectionFactoryConfiguration
                || configuration instanceof ManualConnectionFactoryConfiguration
                && WORKSPACE_SERVER.equals(((ManualConnectionFactoryConfiguration) configuration).getServer().getClassIdentifier());
        return new ConnectionFactoryInterface()
        {
            public ConnectionInterface getConnection(String user, String password) throws ConnectionFactoryException
            {
                if (!workspace)
                {
                    throw new ConnectionFactoryException("No IOM bridge server is available: " + configuration);
                }
                return localWorkspaceConnection();
            }

            public ConnectionInterface getConnection(Credential credential) throws ConnectionFactoryException
            {
                return getConnection(null, null);
            }

            public ConnectionInterface getConnection(String user, String password, String domain) throws ConnectionFactoryException
            {
                return getConnection(user, password);
            }
        };
    }

    /** A connection to a new local analytics server session. */
    public static ConnectionInterface localWorkspaceConnection()
    {
        final LocalWorkspace session = new LocalWorkspace();
        return new ConnectionInterface()
        {
            public org.omg.CORBA.Object getObject()
            {
                return session;
            }

            public void close()
            {
                session.Close();
            }
        };
    }

    /** The factory of the configuration (see getConnectionFactory). */
    public ConnectionFactoryInterface getFactory(ConnectionFactoryConfiguration configuration)
    {
        return getConnectionFactory(configuration);
    }

    /** The name of the java.util.logging logger of the factories for this configuration. */
    public static String getConnectionFactoryLoggerName(ConnectionFactoryConfiguration configuration)
    {
        return ConnectionFactoryManager.class.getName() + "." + configuration;
    }
}
