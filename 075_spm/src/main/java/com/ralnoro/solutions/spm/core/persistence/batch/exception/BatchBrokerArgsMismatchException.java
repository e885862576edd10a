/*
 * Reports that a name in the data file does not match the broker arguments. The detailed
 * constructor resolves the object kind and input file through RB and formats them into one
 * message.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

/**
 * Signals a name mismatch between the data file being processed and the
 * broker arguments.
 */
public class BatchBrokerArgsMismatchException extends BatchDataParseException {

    private static final String EMSG_MESSAGE = "bmf.emsg.name.mismatch.error.fmt";

    public BatchBrokerArgsMismatchException() {
        super();
    }

    public BatchBrokerArgsMismatchException(String message) {
        super(message);
    }

    /**
     * what and inputFile must be resource keys; name and macroArg are inserted as given. The text
     * goes through super(message), so getMessage returns it.
     */
    public BatchBrokerArgsMismatchException(String inputFile, String what, String name, String macroArg) {
        super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB.getString(what), RB.getString(inputFile), name,
                macroArg));
    }

}
