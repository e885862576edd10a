package com.ralnoro.solutions.formula.persistence;

/**
 * A runtime exception.
 */
public class FormulaRuntimeException
    extends RuntimeException
{



    /**
     * Passes the string on.
     * @param message The detail.
     */
    public FormulaRuntimeException(String message)
    {
        super(message);
    }

    /**
     * Passes the throwable on.
     * @param cause The throwable.
     */
    public FormulaRuntimeException(Throwable cause)
    {
        super(cause);
    }


}
