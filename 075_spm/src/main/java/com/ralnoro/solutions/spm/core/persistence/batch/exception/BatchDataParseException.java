/*
 * Base class for most batch parse errors. It holds errorMessage and overrides getMessage to return
 * it. Subclasses either pass a finished message to the String constructor or call
 * composeBasicErrorMessage from their own constructor. The protected helpers build localized
 * message fragments from resource keys.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.util.Utility;

public class BatchDataParseException extends SPMException {

    protected static final int STRINGBUFFER_DEFAULT = 256;
    protected static final String BLANK = " ";
    protected static final String COMMA = ",";
    protected static final String COLON = ":";
    protected static final String EQUAL = "=";
    protected static final String EMSG_ON_LINE = "bmf.emsg.on.line.txt";
    protected static final String EMSG_REASON = "bmf.emsg.reason.txt";
    protected static final String EMSG_BLANK_VALUE = "bmf.emsg.blank.value.txt";
    protected static final String EMSG_VALUE = "bmf.emsg.value.txt";
    protected static final String EMSG_MAX_LENGTH = "bmf.emsg.max.length.txt";
    protected static final String EMSG_COLUMN = "bmf.emsg.column.txt";
    protected static final String EMSG_SEE_LOG = "bmf.emsg.column.txt";
    protected static final String EMSG_IN_INPUT_FILE = "bmf.emsg.in.input.file.txt";
    protected static final String EMSG_ERROR_IN_INPUT_FILE_PREFIX = "bmf.emsg.invalid.input.file.value.prefix.txt";

    protected String errorMessage;

    /**
     * Creates the exception without an error message.
     */
    public BatchDataParseException() {
        // errorMessage remains null unless a subclass constructor assigns it, for example through
        // composeBasicErrorMessage.
        super();
    }

    /**
     * Creates the exception with an error message.
     * 
     * @param message
     *            the detailed message
     */
    public BatchDataParseException(String message) {
        super(message);
        errorMessage = message;
    }

    /**
     * Return the detailed message
     * 
     * @return the detailed message
     */
    public String getMessage() {
        // Returning the field means subclasses that set only errorMessage, without passing it to
        // super, still report their text.
        return errorMessage;
    }

    protected String getRBString(String key) {
        return RB.getString(key);
    }

    /**
     * Surrounds the localized "on line" text with single blanks, ready to sit between two other
     * fragments.
     */
    protected String getOnLineString() {
        StringBuffer sb = new StringBuffer(16);
        sb.append(BLANK).append(getRBString(EMSG_ON_LINE)).append(BLANK);

        return sb.toString();
    }

    protected String getColumnString(String column) {
        StringBuffer sb = new StringBuffer(60);
        // column is itself a resource key resolved through RB, not a raw column name. The result
        // starts with a comma.
        sb.append(COMMA).append(getRBString(EMSG_COLUMN)).append(getRBString(column));

        return sb.toString();
    }

    /**
     * Utility.isBlank decides: a blank value is replaced by the localized placeholder, and any
     * other value is returned unchanged.
     */
    protected String getPossibleBlankValue(String value) {
        if (Utility.isBlank(value)) {
            return getRBString(EMSG_BLANK_VALUE);
        }
        return value;
    }

    /**
     * dataFileType is resolved through RB; column and reason are inserted verbatim, and line
     * becomes a decimal string (12 gives "12"). This overwrites any earlier errorMessage.
     */
    protected void composeBasicErrorMessage(String dataFileType, int line, String column, String reason) {
        errorMessage = BatchOperationsUtil.generateErrorMsg("bmf.emsg.invalid.input.file.value.fmt.txt",
                RB.getString(dataFileType), Integer.toString(line), column, reason);
    }

    /**
     * Same as the column form but uses the no-column format key, so only file type, line and
     * reason appear.
     */
    protected void composeBasicErrorMessage(String dataFileType, int line, String reason) {
        errorMessage = BatchOperationsUtil.generateErrorMsg("bmf.emsg.invalid.input.file.value.no.column.fmt.txt",
                RB.getString(dataFileType), Integer.toString(line), reason);
    }

}
