package com.ralnoro.solutions.spm.core.exception;

/**
 *  SPM File Not Found Exception thrown when a file was not found
 */

public class SPMFileNotFoundException extends SPMException {

    /**
     *  Creates a SPM file not found exception
     */
    public SPMFileNotFoundException() {
    }

    /**
     *   Creates a SPM file not found exception with the detailed message
     *
     * @param message
     */
    public SPMFileNotFoundException(String message) {
        // Message only; a missing file's cause cannot be attached through this class.
        super(message);
    }
}
