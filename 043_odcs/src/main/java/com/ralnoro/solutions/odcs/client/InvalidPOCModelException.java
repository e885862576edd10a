/*
 * Adds no state to ODCSEJBException and only offers message and cause constructors. When the cause
 * is typed Exception, Java chooses the Exception overloads as more specific than the Throwable
 * ones.
 */
package com.ralnoro.solutions.odcs.client;

public class InvalidPOCModelException extends ODCSEJBException
{
    public InvalidPOCModelException(final Exception cause)
    {
        super(cause);
    }

    public InvalidPOCModelException(final String message)
    {
        super(message);
    }

    public InvalidPOCModelException(final String message, final Exception cause)
    {
        super(message, cause);
    }

    public InvalidPOCModelException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    public InvalidPOCModelException(final Throwable cause)
    {
        super(cause);
    }
}
