/*
 * Unchecked, so callers need not declare it; it carries only a message.
 */
package com.ralnoro.solutions.itms.models.data;

/** The IT transformation that an object needs does not exist. */
public class TransformDoesNotExistException extends RuntimeException
{
    public TransformDoesNotExistException(String message)
    {
        super(message);
    }
}
