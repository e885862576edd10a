package com.ralnoro.solutions.spm.core.persistence.operations;

/**
 * Exception thrown when we have an illegal query for a memberId
 */
public class MalformedMemberIdQuery extends Exception 
{
    /**
     * construct an instance with the query that failed
     * @param sql the query that failed.
     */
    public MalformedMemberIdQuery(final String sql) 
    {
        // Extends Exception directly, unlike the projectId variant, so callers must declare or
        // catch it.
        super("The memberId query returned more than one match! sql was: " + sql);
    }
}
