package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * Exception for errors involving the Setup file/Expecting keyword command.
 */
public class BatchSetupKeywordException extends BatchDataParseException {
    private static final String EMSG_PREFIX = "bmf.emsg.setup.keyword.prefix.txt";

    private static final String EMSG_VALUE = "bmf.emsg.value.txt";

    /**
     * Constructor.
     */
    public BatchSetupKeywordException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param message error message to present
     */
    public BatchSetupKeywordException(String message) {
        super(message);
        // Also stores the message in errorMessage so code reading that field sees the same text as
        // getMessage.
        errorMessage = message;
    }

    /**
     * Constructor.
     * 
     * @param actualKeyword actual keyword in error
     * @param lineNumber problem line number
     */
    public BatchSetupKeywordException(String actualKeyword, int lineNumber) {
        // Builds the message by hand instead of using a format key, so the line number is appended
        // last without localization.
        StringBuffer sb = new StringBuffer(256);

        // getPossibleBlankValue is used so an empty keyword still shows up in the message rather
        // than leaving nothing after the value label.
        sb.append(getRBString(EMSG_PREFIX)).append(",").append(getRBString(EMSG_VALUE)).append(
                getPossibleBlankValue(actualKeyword));
        sb.append(",").append(getOnLineString()).append(Integer.toString(lineNumber));

        errorMessage = sb.toString();
    }

}
