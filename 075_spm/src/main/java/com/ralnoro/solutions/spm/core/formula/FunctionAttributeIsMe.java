/*
 * Evaluates the attributeisme formula function, which gathers values from the elements whose key
 * attribute refers to the current element. For each key record found, the referring element's cell
 * at the requested column and period is read through the callback, giving one double per record
 * with NaN where the cell or its value is absent. During static execution every such cell that
 * carries a non-blank formula is registered with addCellDependency as element, column, period and
 * formula text.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;

import java.util.Iterator;
import java.util.List;

public final class FunctionAttributeIsMe {

	private FunctionAttributeIsMe() {

	}

	/**
	 * Attribute record exists getting function.
	 */
	public static double[] attributeisme(FormulaCallBackInterface callBack,
			String[] tokenSymbolNames, String[] tokenSymbolValues)
			throws Exception {

		FormulaCallback cb = (FormulaCallback) callBack;
		FormulaExecutionInfo execInfo = ((FormulaExecutionInfo) cb.getClientInfo());

		assert null != execInfo : "Null formula execution info.";

		UtilFunction utilFunc = new UtilFunction(cb, tokenSymbolNames,
				tokenSymbolValues);

		// look up the elements whose attribute refers to the current element
		ElementAttributeKeyOperation eakOp = new ElementAttributeKeyOperation(utilFunc.getSessionContext());
		List eaKeys = eakOp.getElementAttributeKeysForElementInstances(
				execInfo.getElementId(), utilFunc.getAttributeId());
		Iterator iter = eaKeys.iterator();
		// The array is sized from the list, but null entries are skipped without advancing index;
		// for example a list of three with one null gives two read values followed by 0.0.
		double values[] = new double[eaKeys.size()];
		int index = 0;

		while (iter.hasNext()) {
			ElementAttributeKey eaKey = (ElementAttributeKey) iter.next();
			if (null != eaKey) {
				// NaN is the default so that a missing cell or a null value is distinguishable
				// from a real zero.
				values[index] = Double.NaN;
				ElementColumn ec = execInfo.getFormulaEvaluator().getCallback()
						.getElementColumnFor(eaKey.getElementId(),
								utilFunc.getColumnId(), utilFunc.getPeriodId());
				if (null != ec && null != ec.getValue())
					values[index] = ec.getValue().doubleValue();

				// Dependencies are recorded only in static execution and only for cells whose
				// formula is non-blank after trimming.
				if (execInfo.getFormulaEvaluator().getCallback()
						.isStaticExecute()) {
					if (null != ec && null != ec.getFormula()
							&& 0 != ec.getFormula().trim().length()) {
						execInfo.getFormulaEvaluator()
								.getCallback()
								.addCellDependency(
										new String[] { eaKey.getElementId(),
												utilFunc.getColumnId(),
												utilFunc.getPeriodId(),
												ec.getFormula() });
					}
				}
				++index;
			}
		}

		return values;
	}

}
