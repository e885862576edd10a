/*
 * Exception that callers may tolerate, letting the user continue or stop. The element builder
 * throws it with a localized object-type text as the column.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

/**
 * Ignore Exception thrown for conditions that are tolerable but the user can
 * opt to continue or stop upon their occurence.
 */
@SuppressWarnings("serial")
public class BatchIgnoreExceptionException extends SPMException {

    public BatchIgnoreExceptionException() {
        super();
    }

    public BatchIgnoreExceptionException(String message) {
        super(message);
    }

    public BatchIgnoreExceptionException(Exception e) {
        super(e);
    }

    /**
     * dataFileType is resolved through RB; column and reason are inserted verbatim; line becomes a
     * decimal string.
     */
    public BatchIgnoreExceptionException(String dataFileType, int line, String column, String reason) {
        super(BatchOperationsUtil.generateErrorMsg("bmf.emsg.invalid.input.file.value.fmt.txt",
                RB.getString(dataFileType), Integer.toString(line), column, reason));
    }

    /**
     * Uses the no-column format key, so only file type, line and reason appear.
     */
    public BatchIgnoreExceptionException(String dataFileType, int line, String reason) {
        super(BatchOperationsUtil.generateErrorMsg("bmf.emsg.invalid.input.file.value.no.column.fmt.txt",
                RB.getString(dataFileType), Integer.toString(line), reason));
    }
}
