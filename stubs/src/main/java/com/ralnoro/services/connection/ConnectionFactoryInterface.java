// Stand-in for the maker's com.ralnoro.services.connection.ConnectionFactoryInterface: opens connections to a configured server.
package com.ralnoro.services.connection;

public interface ConnectionFactoryInterface
{
    ConnectionInterface getConnection(String user, String password) throws ConnectionFactoryException;

    default ConnectionInterface getConnection(Credential credential) throws ConnectionFactoryException
    {
        throw new ConnectionFactoryException(getClass().getName() + " does not hold getConnection(Credential)");
    }

    default ConnectionInterface getConnection(String user, String password, String domain) throws ConnectionFactoryException
    {
        throw new ConnectionFactoryException(getClass().getName() + " does not hold getConnection(user, password, domain)");
    }
}
