package com.ralnoro.solutions.spm.core.exception;

/**
 * Base Exception class for SPM
 */

public class SPMException extends Exception {
    /**
     * Create an exception.
     */
    public SPMException() {
        // Leaves both message and cause null.
        super();
    }

    /**
     * Create an exception wrapping the given exception.
     *
     * @param e
     */
    public SPMException(Exception e) {
        // Keeps the given exception as the cause, so its stack trace stays reachable through
        // getCause.
        super(e);
    }

    /**
     * Create an exception with the detailed message.
     *
     * @param str
     */
    public SPMException(String str) {
        // Message only, with no cause; subclasses pass their messages through this constructor.
        super(str);
    }
}
