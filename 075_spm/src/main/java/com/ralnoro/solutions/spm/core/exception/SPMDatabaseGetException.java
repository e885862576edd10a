package com.ralnoro.solutions.spm.core.exception;

/**
 * Checked SPMException raised when an SPM database read fails; callers catch it with the other SPM
 * exceptions.
 */
public class SPMDatabaseGetException extends SPMException {
    /**
     *  Create a SPM database get exception
     */
    public SPMDatabaseGetException() {
    }

    /**
     *  Create a SPM database get exception with the detailed message.
     *
     * @param message
     */
    public SPMDatabaseGetException(String message) {
        // Only the message is kept; this class has no constructor that carries a cause.
        super(message);
    }
}
