/*
 * Evaluates the range formula function: UtilFunction turns the token arguments into element,
 * column and period ids, and the token DAO's getRangeBasedValue computes the single double that is
 * returned.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public final class FunctionRange {

    private FunctionRange() {

    }

    /**
     * Return a range value.
     */
    public static double range(FormulaCallBackInterface callBack,
                               String[] tokenSymbolNames,
                               String[] tokenSymbolValues)
            throws Exception {

        // The cast requires the engine's callback to be a FormulaCallback; any other
        // implementation throws ClassCastException.
        FormulaCallback cb = (FormulaCallback) callBack;

        UtilFunction utilFunc = new UtilFunction(cb, tokenSymbolNames, tokenSymbolValues);
        return utilFunc.getTokenDAO().getRangeBasedValue(utilFunc.getSessionContext(),
                                                         utilFunc.getFormulaEvaluator(),
                                                         utilFunc.getElementId(),
                                                         utilFunc.getColumnId(),
                                                         utilFunc.getPeriodId());
    }

}
