package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

public class BatchDataFileException extends BatchDataParseException {

    private static final String EMSG_NULL = "bmf.emsg.input.file.null.fmt";
    private static final String EMSG_NOT_FOUND = "bmf.emsg.input.file.not.found.fmt";
    private static final String EMSG_NOT_READ = "bmf.emsg.input.file.not.read.fmt";
    private static final String EMSG_FOLDER_NULL = "bmf.emsg.output.folder.null.fmt";
    private static final String EMSG_FOLDER_NOT_FOUND = "bmf.emsg.output.folder.not.found.fmt";
    private static final String EMSG_FOLDER_NOT_WRITE = "bmf.emsg.output.folder.not.write.fmt";
    private static final String EMSG_FOLDER_NOT_FOLDER = "bmf.emsg.output.folder.not.folder.fmt";
    private static final String EMSG_FOLDER_CREATE = "bmf.emsg.output.folder.create.fmt";

    /**
     * Creates the exception without an error message.
     */
    public BatchDataFileException() {
        super();
    }

    /**
     * Creates the exception using a custom error message.
     * 
     * @param message
     *            the detailed message
     */
    public BatchDataFileException(String message) {
        super(message);
    }

    /**
     * Creates the exception using a standard error message.
     * 
     * @param file
     *            the filename that caused an error condition for data import
     * @param rc
     *            error condition code: corresponds to the error condition for
     *            the file
     */
    public BatchDataFileException(String file, int rc) {

        // The file argument is turned into the format arguments here.
        Object[] args = BatchOperationsUtil.generateErrorMsg(file);

        switch (rc) {

        case 1:
            errorMessage = RB.formatString(EMSG_NULL, args);
            break;
        case 2:
            errorMessage = RB.formatString(EMSG_NOT_FOUND, args);
            break;
        case 3:
            errorMessage = RB.formatString(EMSG_NOT_READ, args);
            break;
        case 5:
            errorMessage = RB.formatString(EMSG_FOLDER_NOT_FOUND, args);
            break;
        case 6:
            errorMessage = RB.formatString(EMSG_FOLDER_NOT_WRITE, args);
            break;
        case 7:
            errorMessage = RB.formatString(EMSG_FOLDER_NOT_FOLDER, args);
            break;
        case 8:
            errorMessage = RB.formatString(EMSG_FOLDER_CREATE, args);
            break;
        default:
            break;
        }
    }

    /**
     * Creates the exception using a standard error message for null
     * parameters.
     * 
     * @param rc
     *            error condition code: corresponds to the error condition
     */
    public BatchDataFileException(int rc) {

        if (rc == 1) {
            errorMessage = getRBString(EMSG_NULL);
        } else if (rc == 4) {
            errorMessage = getRBString(EMSG_FOLDER_NULL);
        }
    }

}
