/*
 * Exception type that adds no state: each of its four constructors forwards its message and cause,
 * where given, to ODCSException unchanged.
 */
package com.ralnoro.solutions.odcs.client;

public class FactsBeanException extends ODCSException
{
    public FactsBeanException()
    {
        super();
    }

    /**
     * @param message
     */
    public FactsBeanException(final String message)
    {
        super(message);
    }

    /**
     * @param message
     * @param cause
     */
    public FactsBeanException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    /**
     * @param cause
     */
    public FactsBeanException(final Throwable cause)
    {
        super(cause);
    }
}
