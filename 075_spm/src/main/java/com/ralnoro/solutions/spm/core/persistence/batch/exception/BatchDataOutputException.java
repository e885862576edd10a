/*
 * Exception for batch output errors. It keeps its own errorMessage, and getMessage returns that
 * field instead of the superclass message. The two-part constructor joins two strings, each either
 * literal or resolved from the resource bundle.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.exception;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;

public class BatchDataOutputException extends SPMException {

    protected static final int STRINGBUFFER_DEFAULT = 256;
    protected static final String BLANK = " ";
    protected static final String COMMA = ",";

    protected String errorMessage;

    /**
     * Creates the exception without an error message.
     */
    public BatchDataOutputException() {
        // errorMessage stays null here, so getMessage returns null.
        super();
    }

    /**
     * Creates the exception with an error message.
     * 
     * @param message
     *            the detailed message
     */
    public BatchDataOutputException(String message) {
        super(message);
        errorMessage = message;
    }

    /**
     * Each part is resolved through RB only when its flag is true, and the parts are joined with
     * no separator. For example, ("k", true, " x", false) yields the bundle text for "k" followed
     * by " x". Only errorMessage is set, so getMessage returns the joined text.
     */
    public BatchDataOutputException(String msg1, boolean rb1, String msg2, boolean rb2) {
        StringBuffer sb = new StringBuffer(STRINGBUFFER_DEFAULT);

        if (rb1) {
            sb.append(getRBString(msg1));
        } else {
            sb.append(msg1);
        }
        if (rb2) {
            sb.append(getRBString(msg2));
        } else {
            sb.append(msg2);
        }

        errorMessage = sb.toString();
    }

    /**
     * Return the detailed message
     * 
     * @return the detailed message
     */
    public String getMessage() {
        return errorMessage;
    }

    protected String getRBString(String key) {
        String rbString = RB.getString(key);
       return rbString;
    }

}
