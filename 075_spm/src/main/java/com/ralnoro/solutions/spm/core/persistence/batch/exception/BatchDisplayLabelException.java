/*
 * Reports a display label that failed validation, formatting label kind, line, column, value and
 * the length limit into one message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

/**
 * Signals that a Display Label met an error condition during validation.
 */
public class BatchDisplayLabelException extends BatchDataParseException {

    private static final String EMSG_MESSAGE = "bmf.emsg.displaylabel.invalid.fmt";

    public BatchDisplayLabelException() {
        super();
    }

    public BatchDisplayLabelException(String message) {
        super(message);
    }

    /**
     * Unlike most sibling classes, what and column are inserted as given, not resolved through RB.
     * Note the argument order: max precedes actual.
     */
    public BatchDisplayLabelException(String what, String value, int line, int actual, int max, String column) {
        String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, what, Integer.toString(line), column, value,
                Integer.toString(max), Integer.toString(actual));
        this.errorMessage = emsg;
    }

}
