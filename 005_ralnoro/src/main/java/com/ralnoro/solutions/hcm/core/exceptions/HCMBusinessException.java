/*
 * Checked HCMCoreException subtype whose two constructors pass a message and an optional cause
 * straight up.
 */
package com.ralnoro.solutions.hcm.core.exceptions;

public class HCMBusinessException extends HCMCoreException {

    private static final long serialVersionUID = 1L;

    public HCMBusinessException(String msg, Exception exp) {
        super(msg, exp);
    }

    public HCMBusinessException(String msg) {
        super(msg);
    }
}
