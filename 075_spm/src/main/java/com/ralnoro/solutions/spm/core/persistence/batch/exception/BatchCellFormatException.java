package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * Signal that there a problem found with an cell's format in the data file being
 * processed.
 */
public class BatchCellFormatException extends BatchDataParseException {

    public BatchCellFormatException() {
        super();
    }

    public BatchCellFormatException(String message) {
        super(message);
    }

    /**
     * The message names the file type key, the line and the column; the column is placed in the
     * message as given.
     */
    public BatchCellFormatException(String dataFile, int line, String column, String reason) {
        composeBasicErrorMessage(dataFile, line, column, reason);
    }
}
