package com.ralnoro.solutions.spm.core.exception;

/**
 * Exception thrown when SPM data is invalid
 */

public class InvalidDataException extends SPMException {
    /**
     * Create an invalid data exception.
     */
    public InvalidDataException() {
    }

    /**
     * Create an invalid data exception with the detailed message.
     *
     * @param message
     */
    public InvalidDataException(String message) {
        // Passes the message to SPMException; the no-argument constructor above leaves the message
        // null.
        super(message);
    }
}
