/*
 * Unchecked exception of the solutions code. Its constructors pass the message and the cause
 * unchanged to RuntimeException, so throwing methods need not declare it.
 */
package com.ralnoro.solutions;

/**
 * Unchecked exception of the solutions code; part-specific runtime exceptions extend it.
 */
public class SASSolutionsRuntimeException extends RuntimeException
{
    public SASSolutionsRuntimeException()
    {
        super();
    }

    public SASSolutionsRuntimeException(String message)
    {
        super(message);
    }

    public SASSolutionsRuntimeException(Throwable cause)
    {
        super(cause);
    }

    public SASSolutionsRuntimeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
