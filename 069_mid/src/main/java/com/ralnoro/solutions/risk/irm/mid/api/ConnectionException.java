/*
 * Unchecked exception, so callers need not declare it; one constructor adds a message, the other
 * reuses the cause's text.
 */
package com.ralnoro.solutions.risk.irm.mid.api;

/**
 * The client cannot reach the mid-tier server.
 */
public class ConnectionException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public ConnectionException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ConnectionException(Throwable cause)
    {
        super(cause);
    }
}
