// Stand-in for the maker's com.ralnoro.services.connection.ConnectionFactoryException: a connection could not be made.
package com.ralnoro.services.connection;

public class ConnectionFactoryException extends Exception
{
    public ConnectionFactoryException(String message)
    {
        super(message);
    }
}
