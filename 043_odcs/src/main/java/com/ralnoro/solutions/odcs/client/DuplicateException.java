/*
 * Unchecked EJBException that signals a duplicate record.
 */
package com.ralnoro.solutions.odcs.client;

import javax.ejb.EJBException;

/**
 * An exception that provides information on a duplicate record violation.
 */
public class DuplicateException extends EJBException {

    public DuplicateException() {
        super();
    }

    public DuplicateException(String s) {
        super(s);
    }

    /**
     * Sets the cause through initCause after the message-only super constructor, so getCause
     * returns it.
     */
    public DuplicateException(String s, Throwable cause) {
        super(s);
        initCause(cause);
    }

    public DuplicateException(Throwable cause) {
        super(cause.toString());
        initCause(cause);
    }
    
    /**
     * Builds the message from the type's toString and the name; for example, type "member" and
     * name "X" give "Duplicate member name X".
     */
    public DuplicateException(String objName, Object type)
    {
       this("Duplicate " + type + " name " + objName);
       
    }
}
