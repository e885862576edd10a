package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * Exception for errors involving the Value field of the Cell or Scorecard data files.
 */
public class BatchValuesDataFileException extends BatchDataParseException {

    /**
     * Constructor.
     */
    public BatchValuesDataFileException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param message error mesage to present
     */
    public BatchValuesDataFileException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * 
     * @param dataFile file in which error was found
     * @param columnKey column id
     * @param reason error reason
     * @param lineNumber line number
     * @param reasonFromRB is reason from Resource Bundle
     */
    public BatchValuesDataFileException(String dataFile, String columnKey, String reason, int lineNumber,
            boolean reasonFromRB) {
        // The reason flag picks whether the text is localized first; pass false for text that is
        // already readable, such as a parser's own message.
        super();

        if (reasonFromRB) {
            // Here the reason is a resource key and is turned into text before the message is
            // composed.
            composeBasicErrorMessage(dataFile, lineNumber, columnKey, getRBString(reason));
        } else {
            composeBasicErrorMessage(dataFile, lineNumber, columnKey, reason);
        }
    }
}
