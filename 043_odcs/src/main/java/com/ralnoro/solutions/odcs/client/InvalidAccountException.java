/*
 * Subtype of QueryBeanException that adds no state; its four constructors forward message and
 * cause unchanged, letting callers catch it separately.
 */
package com.ralnoro.solutions.odcs.client;

public class InvalidAccountException extends QueryBeanException
{
    public InvalidAccountException()
    {
        super();
    }

    public InvalidAccountException(final String cause)
    {
        super(cause);
    }

    public InvalidAccountException(final Throwable cause)
    {
        super(cause);
    }

    public InvalidAccountException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
