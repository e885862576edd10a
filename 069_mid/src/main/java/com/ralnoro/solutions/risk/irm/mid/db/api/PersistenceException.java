/*
 * Unchecked exception of the persistence layer, built from a message, a cause or both, so callers
 * need not declare it.
 */
package com.ralnoro.solutions.risk.irm.mid.db.api;

/**
 * Unchecked failure of the persistence layer (database, Hibernate or analytics-server access).
 */
public class PersistenceException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public PersistenceException(String message)
    {
        super(message);
    }

    public PersistenceException(Throwable cause)
    {
        // With only a cause, the message becomes the cause's toString, as in RuntimeException.
        super(cause);
    }

    public PersistenceException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
