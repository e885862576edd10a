/*
 * Evaluates the children formula function by resolving element, column and period ids from the
 * tokens with UtilFunction and returning, unchanged, the array that the token DAO's
 * getElementColumnValues builds for them with its flag set to true.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

public final class FunctionChildren {

	private FunctionChildren() {

	}

	/**
	 * Executes the CHILDREN function.
	 */
	public static double[] children(FormulaCallBackInterface callBack,
			String[] tokenSymbolNames, String[] tokenSymbolValues)
			throws Exception {

		FormulaCallback cb = (FormulaCallback) callBack;

		UtilFunction utilFunc = new UtilFunction(cb, tokenSymbolNames,
				tokenSymbolValues);
		return utilFunc.getTokenDAO().getElementColumnValues(
				utilFunc.getSessionContext(), utilFunc.getFormulaEvaluator(),
				utilFunc.getElementId(), utilFunc.getColumnId(),
				utilFunc.getPeriodId(), true);
	}

}
