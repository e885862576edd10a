// Stand-in for the maker's com.ralnoro.services.connection.ConnectionFactoryManager: hands out connection factories; no IOM bridge server is here, so every connection is refused.
package com.ralnoro.services.connection;

public final class ConnectionFactoryManager
{
    private ConnectionFactoryManager()
    {
    }

    public static ConnectionFactoryInterface getConnectionFactory(final ConnectionFactoryConfiguration configuration)
    {
        return new ConnectionFactoryInterface()
        {
            public ConnectionInterface getConnection(String user, String password) throws ConnectionFactoryException
            {
                throw new ConnectionFactoryException("No IOM bridge server is available: " + configuration);
            }
        };
    }

    /** The name of the java.util.logging logger of the factories for this configuration. */
    public static String getConnectionFactoryLoggerName(ConnectionFactoryConfiguration configuration)
    {
        return ConnectionFactoryManager.class.getName() + "." + configuration;
    }
}
