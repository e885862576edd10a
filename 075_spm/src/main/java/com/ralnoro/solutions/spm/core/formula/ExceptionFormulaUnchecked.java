/*
 * Unchecked counterpart of ExceptionFormula; its message and cause go straight to
 * ExceptionCoreBaseUnchecked.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;

public class ExceptionFormulaUnchecked extends ExceptionCoreBaseUnchecked
{
    public ExceptionFormulaUnchecked(String errorMsg)
    {
        super(errorMsg);
    }

    public ExceptionFormulaUnchecked(String errorMsg, Throwable cause)
    {
        super(errorMsg, cause);
    }

    public ExceptionFormulaUnchecked(Throwable cause)
    {
        super(cause);
    }

}
