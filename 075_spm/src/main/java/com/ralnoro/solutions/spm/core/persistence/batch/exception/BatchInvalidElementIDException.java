package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * Signal that there a problem found with an element ID in the data file being
 * processed.
 */
public class BatchInvalidElementIDException extends BatchDataParseException {

    public BatchInvalidElementIDException() {
        super();
    }

    public BatchInvalidElementIDException(String message) {
        super(message);
    }

    /**
     * dataFile is resolved as a resource key.
     */
    public BatchInvalidElementIDException(String dataFile, int line, String column, String reason) {
        composeBasicErrorMessage(dataFile, line, column, reason);
    }
}
