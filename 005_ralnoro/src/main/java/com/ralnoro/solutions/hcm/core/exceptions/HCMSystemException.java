/*
 * Checked HCMCoreException subtype whose constructors forward a message and an optional cause
 * unchanged.
 */
package com.ralnoro.solutions.hcm.core.exceptions;

public class HCMSystemException extends HCMCoreException {

    private static final long serialVersionUID = 1L;

    public HCMSystemException(String msg, Exception exp) {
        super(msg, exp);
    }

    public HCMSystemException(String msg) {
        super(msg);
    }
}
