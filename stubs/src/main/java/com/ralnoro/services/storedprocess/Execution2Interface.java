// Stand-in for the stored process service's running execution.
package com.ralnoro.services.storedprocess;

public interface Execution2Interface {
    void waitForCompletion() throws Exception;

    Exception[] getExceptions();

    void abort();

    void destroy();

    /** The alert that the stored process left; refused unless an implementation holds it. */
    default com.ralnoro.services.storedprocess.metadata.StoredProcessAlertItemInterface getStoredProcessAlert() throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getStoredProcessAlert");
    }

    default String readSASLog(int first, int count) throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold readSASLog");
    }
}
