package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

/**
 * Signal that there a problem found with an cell's type in the data file being
 * processed.
 */
public class BatchCellTypeException extends BatchDataParseException {

    private static final String EMSG_MESSAGE = "bmf.emsg.cell.type.error.fmt";

    public BatchCellTypeException() {
        super();
    }

    public BatchCellTypeException(String message) {
        super(message);
    }

    /**
     * what and column are resource keys, resolved before formatting, and the line is turned into
     * text.
     */
    public BatchCellTypeException(String what, int line, String column) {
        super(BatchOperationsUtil
                .generateErrorMsg(EMSG_MESSAGE, RB.getString(what), Integer.toString(line), RB.getString(column)));
    }

}
