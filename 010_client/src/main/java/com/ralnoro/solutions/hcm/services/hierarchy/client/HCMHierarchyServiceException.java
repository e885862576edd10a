/*
 * Checked exception raised by the hierarchy service; the cause-taking constructor copies the
 * cause's message and stack trace rather than chaining it.
 */
package com.ralnoro.solutions.hcm.services.hierarchy.client;

/**
 * Hierarchy service exception.
 * 
 */
public class HCMHierarchyServiceException extends Exception {

    public HCMHierarchyServiceException() {
        super();
    }

    public HCMHierarchyServiceException(String message) {
        super(message);
    }

    /**
     * A null cause fails here with a NullPointerException.
     */
    public HCMHierarchyServiceException(Throwable cause) {
        super(cause.getMessage());
        setStackTrace(cause.getStackTrace());
    }
}
