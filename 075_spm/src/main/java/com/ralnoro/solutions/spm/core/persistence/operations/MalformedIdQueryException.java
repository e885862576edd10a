package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.ExceptionCoreBase;

/**
 * Exception thrown when the projectId query returned more than one match
 */
public class MalformedIdQueryException extends ExceptionCoreBase 
{
    /**
     * Constructor MalformedIdQueryException
     * @param sql the query that failed
     */
    public MalformedIdQueryException(final String sql) 
    {
        // Only the query text is recorded; the values that matched are not part of the message.
        super("The projectId query returned more than one match! sql was: " + sql);
    }

}
