/*
 * Extends SPMException directly rather than BatchDataParseException, so it has no errorMessage
 * field; its message always goes through the superclass constructors.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

/**
 * Signal that there a problem processing elements and attributes in the data
 * file being processed.
 */
public class BatchElementAttributeException extends SPMException {

    public BatchElementAttributeException() {
        super();
    }

    public BatchElementAttributeException(String message) {
        super(message);
    }

    public BatchElementAttributeException(Exception e) {
        super(e);
    }

    /**
     * dataFileType is inserted as given. The same format in BatchIgnoreExceptionException resolves
     * it through RB first, so callers here must pass already readable text.
     */
    public BatchElementAttributeException(String dataFileType, int lineNumber, String column, String reason) {
        super(BatchOperationsUtil.generateErrorMsg("bmf.emsg.invalid.input.file.value.fmt.txt", dataFileType,
                Integer.toString(lineNumber), column, reason));
    }

}
