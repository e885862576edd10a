/*
 * Abstract checked root that forwards a message and an optional cause to Exception.
 */
package com.ralnoro.solutions.hcm.core.exceptions;

public abstract class HCMGenException extends Exception {

    private static final long serialVersionUID = 6394530509975086085L;
    private Exception _execption;

    public HCMGenException(String msg, Exception exp) {
        super(msg, exp);
        // The cause is also kept here; it stays null after the message-only constructor.
        _execption = exp;
    }

    public HCMGenException(String msg) {
        super(msg);
    }
}
