/*
 * Reports an invalid value in the data file, either with a reason key or with a length violation.
 * Both constructors resolve what and column through RB and insert the raw value.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

/**
 * Signal that there a problem found with a value in the data file being
 * processed, such as a value exceeding its maximum length.
 */
public class BatchGenericValueException extends BatchDataParseException {

    private static final String EMSG_MESSAGE = "bmf.emsg.genericvalue.fmt";
    private static final String EMSG_MESSAGE_LENGTH = "bmf.emsg.genericvalue.length.fmt";

    public BatchGenericValueException() {
        super();
    }

    public BatchGenericValueException(String message) {
        super(message);
    }

    /**
     * reason is a resource key as well, resolved through RB before formatting.
     */
    public BatchGenericValueException(String what, String value, int line, String reason, String column) {
        super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB.getString(what), Integer.toString(line),
                RB.getString(column), value, RB.getString(reason)));
    }

    /**
     * Format arguments put max before actual. For example, actual 300 with max 255 passes "255"
     * then "300".
     */
    public BatchGenericValueException(String what, String value, int line, int actual, final int max, String column) {
        super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE_LENGTH, RB.getString(what), Integer.toString(line),
                RB.getString(column), value, Integer.toString(max), Integer.toString(actual)));
    }

}
