package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * Exception for errors involving the Time Period field of one of the BMF data files.
 */
public class BatchTimePeriodException extends BatchDataParseException {

    /**
     * Constructor.
     */
    public BatchTimePeriodException() {
        // Holds no extra state; callers that need a located message use the four-argument
        // constructor.
        super();
    }

    /**
     * Constructor.
     * 
     * @param message error message to present
     */
    public BatchTimePeriodException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * 
     * @param dataFile file in which error was found
     * @param lineNumber line number
     * @param columnKey column id
     * @param reason error explanation
     */
    public BatchTimePeriodException(String dataFile, int lineNumber, String columnKey, String reason) {
        // No super(message) call, so the text comes only from composeBasicErrorMessage and not
        // from the Throwable message.
        composeBasicErrorMessage(dataFile, lineNumber, columnKey, reason);
    }

}
