/*
 * Base checked exception for ODCS errors; each constructor forwards its arguments unchanged to
 * Exception.
 */
package com.ralnoro.solutions.odcs.client;

/**
 * Root of the ODCS checked exceptions.
 */
public class ODCSException extends Exception {
    public ODCSException() {
        super();
    }

    public ODCSException(String msg) {
        super(msg);
    }

    /**
     * Records t as the cause alongside msg.
     */
    public ODCSException(String msg, Throwable t) {
        super(msg, t);
    }

    public ODCSException(Throwable t) {
        super(t);
    }
}
