package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

import java.util.Locale;

/**
 * Exception for errors involving the Security file/add command.
 */
public class BatchSecurityAddException extends BatchDataParseException {
    private static final String EMSG_MESSAGE = "bmf.emsg.security.invalid.add.error.fmt";

    /**
     * Constructor.
     */
    public BatchSecurityAddException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param message error message to present
     */
    public BatchSecurityAddException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * 
     * @param dataFile file in which error was found
     * @param indexLine problem line number
     * @param columnKey column id
     * @param dummyLocale will be activeLocale
     */
    public BatchSecurityAddException(String dataFile, int indexLine, String columnKey, Locale dummyLocale) {
        // The locale is used only for the resource lookups; the line number is formatted with
        // Integer.toString and so is not localized.
        super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB.getString(dataFile, dummyLocale), Integer
                .toString(indexLine), RB.getString(columnKey, dummyLocale)));
    }

}
