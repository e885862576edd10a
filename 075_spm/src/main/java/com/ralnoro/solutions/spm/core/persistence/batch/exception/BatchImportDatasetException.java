package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * Signal that there a problem found with an importer dataset in the data file
 * being processed.
 */
public class BatchImportDatasetException extends BatchDataParseException {

    public BatchImportDatasetException() {
        super();
    }

    public BatchImportDatasetException(String message) {
        super(message);
    }

    /**
     * Fills errorMessage, which this type returns from getMessage.
     */
    public BatchImportDatasetException(String dataFileType, int line, String column, String reason) {
        composeBasicErrorMessage(dataFileType, line, column, reason);
    }
}
