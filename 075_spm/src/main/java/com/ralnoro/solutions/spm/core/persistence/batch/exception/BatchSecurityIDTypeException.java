package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

import java.util.Locale;

/**
 * Exception for errors involving the Security file/idtype command.
 */
public class BatchSecurityIDTypeException extends BatchDataParseException {
    private static final String EMSG_MESSAGE = "bmf.emsg.security.idtype.error.fmt";

    /**
     * Constructor.
     */
    public BatchSecurityIDTypeException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param message error message to present
     */
    public BatchSecurityIDTypeException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * 
     * @param dataFile file in which error was found
     * @param idType identifying information type
     * @param indexLine problem line number
     * @param columnKey column id
     * @param activeLocale locale used to look up message texts
     */
    public BatchSecurityIDTypeException(String dataFile, String idType, int indexLine, String columnKey,
            Locale activeLocale) {
        // Argument order here is file, line, column, then the idType text; the message format
        // expects that order, not the constructor's parameter order.
        super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB.getString(dataFile, activeLocale), Integer
                .toString(indexLine), RB.getString(columnKey, activeLocale), RB.getString(idType, activeLocale)));
    }

}
