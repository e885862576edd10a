/*
 * Unchecked exception built on EJBException that also records its cause in the standard cause
 * chain.
 */
package com.ralnoro.solutions.odcs.client;

import javax.ejb.EJBException;

public class ODCSCreateException extends EJBException {

    public ODCSCreateException(String message) {
        super(message);

    }

    /**
     * The cause's text becomes the message, and initCause then links the cause object itself.
     */
    public ODCSCreateException(Throwable cause) {
        super(cause.toString());
        initCause(cause);
    }

    public ODCSCreateException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
