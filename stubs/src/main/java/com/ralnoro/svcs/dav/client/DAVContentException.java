// Stand-in for the platform's com.ralnoro.svcs.dav.client.DAVContentException.
package com.ralnoro.svcs.dav.client;

/**
 * getItem throws it for missing items.
 */
public class DAVContentException extends Exception
{
    private static final long serialVersionUID = 1L;

    public DAVContentException(String message)
    {
        super(message);
    }

    public DAVContentException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
