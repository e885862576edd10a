package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

/**
 * Exception for errors involving the Threshold.Value field of one of the BMF data files.
 */
public class BatchThresholdValueException extends BatchDataParseException {
    private static final String EMSG_VALUE = "bmf.emsg.cell.threshold.value.fmt";

    /**
     * Constructor.
     */
    public BatchThresholdValueException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param message error message to present
     */
    public BatchThresholdValueException(String message) {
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
    public BatchThresholdValueException(String dataFile, int lineNumber, String columnKey, String reason) {
        // The reason is a resource key and is localized with the default locale, along with the
        // file and column keys.
        super(BatchOperationsUtil.generateErrorMsg(EMSG_VALUE, RB.getString(dataFile), Integer.toString(lineNumber),
                RB.getString(columnKey), RB.getString(reason)));
    }

}
