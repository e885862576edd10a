/*
 * Runtime exception for formula setup failures, carrying a numeric error code (-1 when none is
 * given) and optional parameters kept apart from the message text.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

public class FormulaSetupException extends ODCSRuntimeException {

    private final int errorCode;
    private final Object[] nonLocalizedParameters;

    public FormulaSetupException(String msg) {
        this(msg, -1);
    }

    public FormulaSetupException(String msg, int errorCode) {
        this(msg, errorCode, null);
    }

    /**
     * The parameters may be null; the two shorter constructors always pass null.
     */
    public FormulaSetupException(String msg, int errorCode, Object[] nonLocalizedParameters) {
        super(msg);
        this.errorCode = errorCode;
        this.nonLocalizedParameters = nonLocalizedParameters;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object[] getNonLocalizedParameters() {
        return nonLocalizedParameters;
    }
}
