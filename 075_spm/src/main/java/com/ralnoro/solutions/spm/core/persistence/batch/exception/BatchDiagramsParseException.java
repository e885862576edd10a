package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * Signal that there a problem found with a diagram in the data file being
 * processed.
 */
public class BatchDiagramsParseException extends BatchDataParseException {

    public BatchDiagramsParseException() {
        super();
    }

    public BatchDiagramsParseException(String message) {
        super(message);
    }
}
