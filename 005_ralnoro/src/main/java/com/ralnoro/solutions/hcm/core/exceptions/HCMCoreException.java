/*
 * Checked base for the core exceptions, extending HCMGenException with the same two
 * message-and-cause constructors.
 */
package com.ralnoro.solutions.hcm.core.exceptions;

public class HCMCoreException extends HCMGenException {

    private static final long serialVersionUID = 1L;

    public HCMCoreException(String msg, Exception exp) {
        super(msg, exp);
    }

    public HCMCoreException(String msg) {
        super(msg);
    }
}
