package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

/**
 * Exception thrown when an invalid operand is encountered during formula execution.
 */
public class FormulaBadOperandException extends ODCSRuntimeException {
    /**
     * Error code is -1 when not given.
     */
    private final int errorCode;
    /**
     * Stored as given without copying and may be null.
     */
    private final Object[] nonLocalizedParameters;
    /**
     * Creates a {@code FormulaBadOperandException} with the specified message and default error code.
     */
    public FormulaBadOperandException(String msg) {
        // Same as passing -1 and null parameters.
        this(msg, -1);
    }

    /**
     * Creates a {@code FormulaBadOperandException} with the specified message and error code.
     */
    public FormulaBadOperandException(String msg, int errorCode) {
        this(msg, errorCode, null);
    }

    /**
     * Creates a {@code FormulaBadOperandException} with the specified message, error code
     * and non-localized parameters.
     */
    public FormulaBadOperandException(String msg, int errorCode, Object[] nonLocalizedParameters) {
        super(msg);
        this.errorCode = errorCode;
        this.nonLocalizedParameters = nonLocalizedParameters;
    }



    /**
     * Retrieves optional error code.
     *
     * @return error code or -1 if not set
     */
    public int getErrorCode() {
        return errorCode;
    }
    /**
     * Gets the non-localized parameters.
     *
     * @return the non-localized parameters, or null if not set
     */
    public Object[] getNonLocalizedParameters() {
	    // Returns the stored array itself, so changes by the caller show in this exception.
	    return nonLocalizedParameters;
    }

}
