/*
 * Checked HCMCoreException subtype built from a message, optionally with a cause, both forwarded
 * unchanged to the parent.
 */
package com.ralnoro.solutions.hcm.core.exceptions;

public class HCMNullParameterException extends HCMCoreException {

    private static final long serialVersionUID = -5005762171920484861L;

    public HCMNullParameterException(String msg) {
        super(msg);
    }

    public HCMNullParameterException(String msg, Exception t) {
        super(msg, t);
    }
}
