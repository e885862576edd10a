package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

import java.util.Locale;

/**
 * Exception for errors involving the number of tokens in a line of one of the BMF data files.
 */
public class BatchTokenCountException extends BatchDataParseException {
    private static final String EMSG_MESSAGE = "bmf.emsg.tokencount.error.fmt";
    private static final String EMSG_OBJECT_MESSAGE = "bmf.emsg.tokencount.object.error.fmt";
    private static final String EMSG_NO_TOKENS = "bmf.emsg.tokencount.none.fmt";

    /**
     * Constructor.
     */
    public BatchTokenCountException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param message error message to present
     */
    public BatchTokenCountException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * 
     * @param dataFile file in which error was found
     * @param indexLine problem line number
     * @param actualTokens actual number of fields present on problem line
     * @param correctTokens number of fields expected on line
     * @param activeLocale locale used to look up message texts
     */
    public BatchTokenCountException(String dataFile, int indexLine, int actualTokens, int correctTokens,
            Locale activeLocale) {
        // Only the data file name is localized; the token counts are plain integers, for example 7
        // found versus 9 expected on line 12.
        super(BatchOperationsUtil.generateErrorMsg(EMSG_MESSAGE, RB.getString(dataFile, activeLocale), Integer
                .toString(indexLine), Integer.toString(actualTokens), Integer.toString(correctTokens)));
    }

    /**
     * Constructor.
     * 
     * @param dataFile file in which error was found
     * @param object the kind of object the line describes
     * @param indexLine problem line number
     * @param actualTokens actual number of fields present on problem line
     * @param correctTokens number of fields expected on line
     * @param activeLocale locale used to look up message texts
     */
    public BatchTokenCountException(String dataFile, String object, int indexLine, int actualTokens,
            int correctTokens, Locale activeLocale) {
        super(BatchOperationsUtil.generateErrorMsg(EMSG_OBJECT_MESSAGE, RB.getString(dataFile, activeLocale),
                RB.getString(object, activeLocale), Integer.toString(indexLine), Integer.toString(actualTokens),
                Integer.toString(correctTokens)));
    }

    /**
     * Constructor for a line without any field.
     * 
     * @param dataFile file in which error was found
     * @param indexLine problem line number
     * @param activeLocale locale used to look up message texts
     */
    public BatchTokenCountException(String dataFile, int indexLine, Locale activeLocale) {
        super(BatchOperationsUtil.generateErrorMsg(EMSG_NO_TOKENS, RB.getString(dataFile, activeLocale),
                Integer.toString(indexLine)));
    }
}
