package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

/**
 * Exception for errors involving the Reference Number field of one of the BMF data files.
 */
public class BatchReferenceNumberException extends BatchDataParseException {
    /**
     * Public so callers can build a message for a reference that must be given as a GUID; it is
     * not used by any constructor here.
     */
    public static final String EMSG_REF_GUID = "bmf.emsg.guid.invalid.reference.needed.txt";

    private static final String EMSG_MESSAGE = "bmf.emsg.refnumber.expect.integer.fmt";

    private static final String EMSG_MESSAGE2 = "bmf.emsg.refnumber.reason.fmt";

    private static final String EMSG_MESSAGE3 = "bmf.emsg.refnumber.duplicate.fmt";

    /**
     * Constructor.
     */
    public BatchReferenceNumberException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param message error message to present
     */
    public BatchReferenceNumberException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * 
     * @param dataFile file in which error was found
     * @param lineNumber line number
     * @param refNum refernece number
     * @param columnKey column id
     */
    public BatchReferenceNumberException(String dataFile, int lineNumber, String refNum, String columnKey) {
        // The data file and column arrive as resource keys and are localized with the default
        // locale; the raw reference text is passed last, unlocalized, so the user sees exactly
        // what was read.
        super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB.getString(dataFile), Integer.toString(lineNumber),
                RB.getString(columnKey), refNum));
    }

    /**
     * Constructor.
     * 
     * @param dataFile file in which error was found
     * @param lineNumber line number
     * @param refNum refernece number
     * @param columnKey column id
     * @param reason text explaining whats wrong with value
     */
    public BatchReferenceNumberException(String dataFile, int lineNumber, String refNum, String columnKey,
            String reason) {
        // Same as the integer-format message, but the reason is also a resource key and is
        // localized before the reference text is appended.
        super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE2, RB.getString(dataFile), Integer.toString(lineNumber),
                RB.getString(columnKey), RB.getString(reason), refNum));
    }

    /**
     * Constructor.
     * 
     * @param reference reference number in error
     * @param duplicateFile file in which error was found
     * @param lineNumber line number
     */
    public BatchReferenceNumberException(int reference, String duplicateFile, int lineNumber) {
        // Reports a reference number that was already seen; the number is formatted as an integer,
        // so only references that parsed as int can reach this message.
        super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE3, Integer.toString(reference), RB
                .getString(duplicateFile), Integer.toString(lineNumber)));
    }

}
