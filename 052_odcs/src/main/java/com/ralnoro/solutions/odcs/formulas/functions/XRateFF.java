/*
 * Reads a getXRate value for an exchange-rate type member and a target currency member, both given
 * by code and resolved to indexes at setup. execute passes those indexes to the execution
 * environment, or returns the formula error NaN when setup failed.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;
import com.ralnoro.solutions.util.NaNConstants;

public final class XRateFF implements FormulaSetupInterface {
    private final String xrateTypeMemberCode;
    private final String toCurrencyMemberCode;
    /**
     * Both indexes hold whatever the environment returned, including negative values, and they are
     * checked only through isValid.
     */
    private short xrateTypeMemberIdx;
    private short toCurrencyMemberIdx;
    private boolean isValid;

    public XRateFF(
            final String xrateTypeMemberCode,
            final String toCurrencyMemberCode) {
        this.xrateTypeMemberCode  = xrateTypeMemberCode;
        this.toCurrencyMemberCode = toCurrencyMemberCode;
    }

    public boolean setup(
            final FormulaSetupEnv env) {
        xrateTypeMemberIdx  = env.getXRateTypeMemberIdx(xrateTypeMemberCode);
        toCurrencyMemberIdx = env.getToCurrencyMemberIdx(toCurrencyMemberCode);
        // Both indexes must be non-negative; index 0 is a valid member, and only
        // negative results are treated as not found.
        isValid = ((xrateTypeMemberIdx >= 0) && (toCurrencyMemberIdx >= 0));
        return isValid;
    }

    public double execute(
            final Object execEnv) {
        if(!isValid) {
            return NaNConstants.FORMULA_ERROR_NAN;
        }
        assert execEnv instanceof FormulaExecutionEnv;
        // The execution environment must be a FormulaExecutionEnv, and the cast depends on that
        // even when assertions are off.
        return ((FormulaExecutionEnv) execEnv).getXRate(xrateTypeMemberIdx, toCurrencyMemberIdx);
    }

    public boolean isValid() {
        return isValid;
    }
}
