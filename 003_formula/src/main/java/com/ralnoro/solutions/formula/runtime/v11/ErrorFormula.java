package com.ralnoro.solutions.formula.runtime.v11;

/**
 * Formula that always evaluates to a fixed NaN value and otherwise shares the
 * state of the original formula.
 */
public final class ErrorFormula extends FormulaV11 {

    private FormulaV11 originalFormula;

    private double nanValue;

    public ErrorFormula(final FormulaV11 originalFormula_, final double nanValue_) {
        // Rejects any non-NaN value, so execute can only ever return NaN.
        if (!Double.isNaN(nanValue_))
            throw new IllegalArgumentException("must construct with a NaN Value");
        nanValue = nanValue_;
        originalFormula = originalFormula_;

        execEnv = originalFormula.execEnv;
        inspectEnv = originalFormula.inspectEnv;
        rhsRangeArray = originalFormula.rhsRangeArray;
        // Arrays are shared by reference with the original formula, not copied.
        operandArray = originalFormula.operandArray;
        rangeOpArray = originalFormula.rangeOpArray;
        rhsValid = originalFormula.rhsValid;
    }

    /**
     * Returns the NaN value this formula was constructed with.
     */
    public double execute(final Object context) {
        return nanValue;
    }

    public Object[] getFunctions() {
        return originalFormula.getFunctions();
    }

}
