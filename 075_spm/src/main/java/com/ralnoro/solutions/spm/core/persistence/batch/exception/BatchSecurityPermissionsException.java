package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

import java.util.Locale;

/**
 * Exception for errors involving the Security file/permissions command.
 */
public class BatchSecurityPermissionsException extends BatchDataParseException {
    private static final String EMSG_MESSAGE = "bmf.emsg.security.permissions.error.fmt";

    /**
     * Constructor.
     */
    public BatchSecurityPermissionsException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param message error message to present
     */
    public BatchSecurityPermissionsException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * 
     * @param dataFile file in which error was found
     * @param permissionType permission type in error
     * @param indexLine problem line number
     * @param columnKey column id
     * @param activeLocale locale used to look up message texts
     */
    public BatchSecurityPermissionsException(String dataFile, String permissionType, int indexLine, String columnKey,
            Locale activeLocale) {
        // Permission type goes last, after file, line and column, even though it is the second
        // constructor argument; the format string relies on that order.
        super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB.getString(dataFile, activeLocale), Integer
                .toString(indexLine), RB.getString(columnKey, activeLocale), RB.getString(permissionType,
                        activeLocale)));
    }
}
