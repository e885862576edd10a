/*
 * Checked HCMCoreException subtype that passes a message, with or without a causing exception, to
 * its parent.
 */
package com.ralnoro.solutions.hcm.core.exceptions;

public class FontCreationException extends HCMCoreException {

    private static final long serialVersionUID = -1011555730599520527L;

    public FontCreationException(String msg, Exception exp) {
        super(msg, exp);
    }

    public FontCreationException(String msg) {
        super(msg);
    }
}
