package com.ralnoro.solutions.personalization;

import com.ralnoro.solutions.util.SolutionsException;

import java.io.Serializable;

/**
 * This Exception is used in the case of Preferred Format errors
 *
 * @see com.ralnoro.solutions.util.SolutionsException
 */
public class PreferredFormatException extends SolutionsException implements Serializable
{
    /**
     * Creates a PreferredFormatException without a message.
     */
    public PreferredFormatException ()
    {
        // No message, so callers see no resource key.
        super();
    }

    /**
     * Creates a PreferredFormatException with the given message.
     *
     * @param message the message to include in this exception.
     */
    public PreferredFormatException (String message)
    {
        // Callers in PreferredFormat pass a resource key such as
        // "PreferredFormat.missing.format.ex.txt", not display text.
        super(message);
    }

    /**
     * Creates a PreferredFormatException with the given message and cause.
     *
     * @param message   the message to include in this exception.
     * @param cause     the cause of this exception.
     */
    public PreferredFormatException (String message , Throwable cause)
    {
        // Keeps the cause so the underlying failure stays in the stack trace.
        super(message , cause);
    }

    /**
     * Creates a PreferredFormatException with an empty message.
     *
     * @param cause     the cause of this exception.
     */
    public PreferredFormatException (Throwable cause)
    {
        // Passes an empty string instead of a message, so the message is never derived from the
        // cause.
        super("" , cause);
    }
}
