/*
 * Checked exception from EJBFactory; its cause holds the lookup, field or create() failure.
 */
package com.ralnoro.solutions.j2ee.ejb.factories;

/** A remote EJB could not be created. */
public class EJBFactoryException extends Exception
{
    public EJBFactoryException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
