package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * Signal that there a problem found with an element in the data file being
 * processed.
 */
public class BatchElementParseException extends BatchDataParseException {

    public BatchElementParseException() {
        super();
    }

    public BatchElementParseException(String message) {
        super(message);
    }

}
