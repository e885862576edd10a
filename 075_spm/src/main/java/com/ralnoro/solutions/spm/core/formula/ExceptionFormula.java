/*
 * Checked formula error that carries a message, a cause, or both, passing each straight to
 * ExceptionCoreBase.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.ExceptionCoreBase;

/**
 * Generic Exception Formula
 */

public class ExceptionFormula extends ExceptionCoreBase {
    /**
     *
     * @param errorMsg
     */
    public ExceptionFormula(String errorMsg) {
        super(errorMsg);
    }

    /**
     *
     * @param errorMsg
     * @param cause
     */
    public ExceptionFormula(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
    }

    /**
     *
     * @param cause
     */
    public ExceptionFormula(Throwable cause) {
        super(cause);
    }

}
