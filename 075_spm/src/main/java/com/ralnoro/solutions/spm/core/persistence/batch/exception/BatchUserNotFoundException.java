package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * Exception for errors involving a user not found in Scorecard Management.
 */
public class BatchUserNotFoundException extends BatchDataParseException {

    /**
     * Constructor.
     */
    public BatchUserNotFoundException() {
        // No fields of its own; it lets callers tell a missing user apart from other parse errors.
        super();
    }

    /**
     * Constructor.
     * 
     * @param message error message to present
     */
    public BatchUserNotFoundException(String message) {
        super(message);
    }

}
