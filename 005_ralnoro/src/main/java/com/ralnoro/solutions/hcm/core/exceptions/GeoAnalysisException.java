/*
 * Checked HCMCoreException subtype that also carries a mutable integer error code next to the
 * message and optional cause.
 */
package com.ralnoro.solutions.hcm.core.exceptions;

public class GeoAnalysisException extends HCMCoreException {

    private static final long serialVersionUID = 1L;
    /**
     * Starts at 0 under both constructors, and only setErrorCode changes it.
     */
    private int ERROR_CODE = 0;

    public GeoAnalysisException(String msg, Exception exp) {
        super(msg, exp);
    }

    public GeoAnalysisException(String msg) {
        super(msg);
    }

    /**
     * @return the errorcode
     */
    public int getErrorCode() {
        return this.ERROR_CODE;
    }

    public void setErrorCode(int error_code) {
        this.ERROR_CODE = error_code;
    }
}
