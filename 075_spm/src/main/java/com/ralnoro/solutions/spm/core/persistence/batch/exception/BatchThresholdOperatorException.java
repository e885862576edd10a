package com.ralnoro.solutions.spm.core.persistence.batch.exception;

/**
 * Exception for errors involving the Threshold.Operator field of one of the BMF data files.
 */
public class BatchThresholdOperatorException extends BatchDataParseException {
    private static final String EMSG_PREFIX = "bmf.emsg.cell.threshold.operator.prefix.txt";

    /**
     * Constructor.
     */
    public BatchThresholdOperatorException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param message error message to present
     */
    public BatchThresholdOperatorException(String message) {
        super(message);
    }

    /**
     * Constructor.
     * 
     * @param thresholdOp operator text in error
     * @param lineNumber line number
     * @param columnKey column id
     */
    public BatchThresholdOperatorException(String thresholdOp, int lineNumber, String columnKey) {
        StringBuffer sb = new StringBuffer(256);
        // The operator text is appended as given, with no resource lookup, so the user sees the
        // exact token read from the file.
        sb.append(getRBString(EMSG_PREFIX)).append(" ").append(thresholdOp).append(getOnLineString());
        // Column text comes from getColumnString and is appended after the line number.
        sb.append(Integer.toString(lineNumber)).append(getColumnString(columnKey));
        errorMessage = sb.toString();
    }

}
