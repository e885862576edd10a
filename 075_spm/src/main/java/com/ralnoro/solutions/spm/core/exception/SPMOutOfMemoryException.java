package com.ralnoro.solutions.spm.core.exception;

/**
 *  SPM Out Of Memory Exception thrown when running out of memory
 */

public class SPMOutOfMemoryException extends SPMException {
    /**
     * Create a out of memory exception
     */
    public SPMOutOfMemoryException() {
    }

    /**
     * Create a out of memory exception with the detailed message
     * @param message
     */
    public SPMOutOfMemoryException(String message) {
        // This is a checked exception, not java.lang.OutOfMemoryError, so a catch for that error
        // never sees it.
        super(message);
    }
}
