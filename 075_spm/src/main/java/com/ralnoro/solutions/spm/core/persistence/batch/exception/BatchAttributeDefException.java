package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * Signal that there a problem found with an attribute definition in the data
 * file being processed.
 */
public class BatchAttributeDefException extends BatchDataParseException {

    public BatchAttributeDefException() {
        super();
    }

    public BatchAttributeDefException(String message) {
        super(message);
    }

    /**
     * The data file type is passed as a resource key, and the message leaves out the column.
     */
    public BatchAttributeDefException(String dataFile, int linenumber, String reason) {
        composeBasicErrorMessage(dataFile, linenumber, reason);
    }

    /**
     * Same as the above, but the column is also named in the message.
     */
    public BatchAttributeDefException(String dataFile, int linenumber, String column, String reason) {
        composeBasicErrorMessage(dataFile, linenumber, column, reason);
    }
}
