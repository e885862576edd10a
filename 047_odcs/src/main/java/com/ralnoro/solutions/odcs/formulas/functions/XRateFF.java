/*
 * Supplies an exchange rate as a formula value. setup flags the metadata context as using the
 * exchange-rate function and resolves both member codes to indices once. execute then hands those
 * stored indices to the execution environment on each evaluation.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;

import java.io.Serializable;

/**
 * Defines the exchange rate function, which returns the exchange rate for a
 * given exchange rate type and target currency.
 */
public final class XRateFF implements FormulaSetupInterface, Serializable {
  
    private final String   xrateTypeMemberCode;
    private final String   toCurrencyMemberCode;
    /**
     * Set only by setup. Until it runs, both indices stay at Java's default of 0, so calling
     * execute first queries the rate with 0 and 0.
     */
    private int xrateTypeMemberIdx;
    private int toCurrencyMemberIdx;

    public XRateFF( String xrateTypeMemberCode, String toCurrencyMemberCode) {
        this.xrateTypeMemberCode  = xrateTypeMemberCode;
        this.toCurrencyMemberCode = toCurrencyMemberCode;
    }

    public void setup( FormulaSetupEnv setupEnv) throws FormulaSetupException
	{
		setupEnv.getMetadataContext().setUsesFunctionXrate();
		xrateTypeMemberIdx = setupEnv.getXRateTypeMemberIdx( xrateTypeMemberCode);
		toCurrencyMemberIdx = setupEnv.getToCurrencyMemberIdx( toCurrencyMemberCode);
	}

    public double execute( Object obj) {

        // obj must be a FormulaExecutionEnv, or the cast throws ClassCastException.
        FormulaExecutionEnv execEnv = (FormulaExecutionEnv)obj;
        return execEnv.getXRate( xrateTypeMemberIdx, toCurrencyMemberIdx);
    }
}
