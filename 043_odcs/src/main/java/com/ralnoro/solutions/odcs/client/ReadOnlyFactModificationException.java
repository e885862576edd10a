package com.ralnoro.solutions.odcs.client;

/**
 * This class exists for server to throw when there is requests to modify a readOnly intersection.
 */
public class ReadOnlyFactModificationException extends ODCSEJBException
{

    public ReadOnlyFactModificationException(String message)
    {
        // Only a message is kept, so getCause returns null.
        super(message);
    }

    public ReadOnlyFactModificationException(Throwable cause)
    {
        super(cause);
    }

    public ReadOnlyFactModificationException(String message, Throwable cause)
    {
        super(message, cause);
    }

}
