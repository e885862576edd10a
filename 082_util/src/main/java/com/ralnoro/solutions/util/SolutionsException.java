/*
 * Checked exception whose constructors pass a message, a cause, both or neither straight to
 * Exception.
 */
package com.ralnoro.solutions.util;

/**
 * A checked failure of the solutions' own code: the base of the parts' exceptions
 * (personalization's PreferredFormatException, QuickData's QuickDataException).
 */
public class SolutionsException extends Exception
{
    public SolutionsException()
    {
        super();
    }

    public SolutionsException(String message)
    {
        super(message);
    }

    /**
     * With only a cause, Exception takes the cause's toString() as the message.
     */
    public SolutionsException(Throwable cause)
    {
        super(cause);
    }

    public SolutionsException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
