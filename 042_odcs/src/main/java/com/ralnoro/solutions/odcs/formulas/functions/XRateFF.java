/*
 * Looks up an exchange rate for a fixed rate type and target currency. setup flags the metadata
 * context as using the Xrate function and resolves both member codes to indexes through the setup
 * env. execute passes those cached indexes to the execution env's getXRate. setup must run first;
 * otherwise both indexes are still the short default of 0.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;

import java.io.Serializable;

public final class XRateFF implements FormulaSetupInterface, Serializable {

	private final String xrateTypeMemberCode;
	private final String toCurrencyMemberCode;
	private short xrateTypeMemberIdx;
	private short toCurrencyMemberIdx;

	public XRateFF(String xrateTypeMemberCode, String toCurrencyMemberCode) {
		
		this.xrateTypeMemberCode = xrateTypeMemberCode;
		this.toCurrencyMemberCode = toCurrencyMemberCode;
		
	}

	public void setup(FormulaSetupEnv setupEnv) throws FormulaSetupException {
		setupEnv.getMetadataContext().setUsesFunctionXrate();
		this.xrateTypeMemberIdx = setupEnv.getXRateTypeMemberIdx(
				xrateTypeMemberCode);
		this.toCurrencyMemberIdx = setupEnv.getToCurrencyMemberIdx(
				toCurrencyMemberCode);
	}

	public double execute(Object obj) {
		FormulaExecutionEnv execEnv = (FormulaExecutionEnv) obj;
		return execEnv.getXRate(xrateTypeMemberIdx, toCurrencyMemberIdx);
	}

}
