// Stand-in for the maker's com.ralnoro.services.TransportException: the transport to a remote service failed.
package com.ralnoro.services;

public class TransportException extends Exception
{
    public TransportException(String message)
    {
        super(message);
    }
}
