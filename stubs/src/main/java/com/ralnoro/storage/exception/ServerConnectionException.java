// Stand-in for the maker's com.ralnoro.storage.exception.ServerConnectionException: a server could not be reached.
package com.ralnoro.storage.exception;

public class ServerConnectionException extends Exception
{
    public ServerConnectionException(String message)
    {
        super(message);
    }
}
