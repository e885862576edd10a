/*
 * Reports an attribute category error, formatting the object kind, line and column into a
 * localized message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

/**
 * Signals an attribute category error in the data file being processed.
 */
public class BatchElementAttributeCategoryException extends BatchDataParseException {

    private static final String EMSG_MESSAGE = "bmf.emsg.attribute.category.error.fmt";

    public BatchElementAttributeCategoryException() {
        super();
    }

    public BatchElementAttributeCategoryException(String message) {
        super(message);
    }

    /**
     * what and column are resource keys resolved through RB; line is inserted as a decimal string.
     */
    public BatchElementAttributeCategoryException(String what, int line, String column) {
        super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB.getString(what), Integer.toString(line),
                RB.getString(column)));
    }
}
