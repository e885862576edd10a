package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

import java.util.Locale;

/**
 * Exception for errors involving the Security file/setting command.
 */
public class BatchSetSecurityException extends BatchObjectBuildException {
    /**
     * Extends the object-build exception rather than the data-parse one, so it is raised after
     * parsing, while security settings are applied.
     */
    private static final String EMSG_MESSAGE = "bmf.emsg.security.object.setting.error.fmt";

    /**
     * Constructor.
     */
    public BatchSetSecurityException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param message error message to present
     */
    public BatchSetSecurityException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * 
     * @param dataFile file in which error was found
     * @param indexLine problem line number
     * @param identities security identity in error
     * @param permissionsText error explanation
     * @param activeLocale locale used to look up message texts
     */
    public BatchSetSecurityException(String dataFile, int indexLine, String identities, String permissionsText,
            Locale activeLocale) {
        // The identities and the permissions text are both treated as resource keys; text that is
        // not a key depends on what RB.getString returns for a missing key.
        super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB.getString(dataFile, activeLocale), Integer
                .toString(indexLine), RB.getString(identities, activeLocale), RB.getString(permissionsText,
                activeLocale)));
    }

}
