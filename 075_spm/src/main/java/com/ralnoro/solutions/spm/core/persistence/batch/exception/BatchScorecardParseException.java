package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * Exception for errors involving the Scorecard file.
 */
public class BatchScorecardParseException extends BatchDataParseException {

    /**
     * Constructor.
     */
    public BatchScorecardParseException() {
        // Carries no extra state; it exists so callers can catch Scorecard file errors apart from
        // other parse failures.
        super();
    }

    /**
     * Constructor.
     * 
     * @param message error message to present
     */
    public BatchScorecardParseException(String message) {
        super(message);
    }

}
