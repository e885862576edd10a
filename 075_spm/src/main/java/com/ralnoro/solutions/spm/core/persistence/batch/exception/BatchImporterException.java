/*
 * Reports an invalid importer configuration. Its two formatting constructors delegate through
 * this(String) to the superclass message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

/**
 * Signal that there a problem importer the data file being processed.
 */
public class BatchImporterException extends SPMException {

    public BatchImporterException() {
        super();
    }

    public BatchImporterException(String message) {
        super(message);
    }

    public BatchImporterException(Exception e) {
        super(e);
    }

    /**
     * Used when only the configuration id is known; the no-name format takes id and reason.
     */
    public BatchImporterException(String configId, String reason) {
        this(BatchOperationsUtil.generateErrorMsg("bmf.emsg.invalid.input.configuration.no.name.fmt.txt", configId,
                reason));
    }

    /**
     * Adds configName between id and reason, using the named format key.
     */
    public BatchImporterException(String configId, String configName, String reason) {
        this(BatchOperationsUtil.generateErrorMsg("bmf.emsg.invalid.input.configuration.fmt.txt", configId, configName,
                reason));
    }
}
