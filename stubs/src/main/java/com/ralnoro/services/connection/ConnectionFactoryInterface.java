// Stand-in for the maker's com.ralnoro.services.connection.ConnectionFactoryInterface: opens connections to a configured server.
package com.ralnoro.services.connection;

public interface ConnectionFactoryInterface
{
    ConnectionInterface getConnection(String user, String password) throws ConnectionFactoryException;
}
