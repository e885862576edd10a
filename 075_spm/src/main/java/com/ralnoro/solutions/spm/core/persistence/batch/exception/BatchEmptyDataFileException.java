/*
 * A BatchDataParseException, so a handler of that type also catches this one unless an earlier
 * clause handles it first.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * A batch data file that holds no data: callers log its message and skip the file.
 */
public class BatchEmptyDataFileException extends BatchDataParseException {

    public BatchEmptyDataFileException(String message) {
        super(message);
    }
}
