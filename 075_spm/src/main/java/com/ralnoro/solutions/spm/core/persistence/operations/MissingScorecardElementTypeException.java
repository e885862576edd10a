package com.ralnoro.solutions.spm.core.persistence.operations;

/**
 * Exception thrown when we get a sql-error for a missing element-type.
 * 
 */
public class MissingScorecardElementTypeException extends Exception
{
    /**
     * Construct an Exception with the given msg.
     * @param msg the detail message
     */
    public MissingScorecardElementTypeException(final String msg)
    {
        // The message is passed through unchanged, with no query or error code added.
        super(msg);
    }
}
