/*
 * Evaluates the myattribute formula function, which follows the current element's own key
 * attribute to the elements it refers to. For each key record, the cell of the referenced instance
 * at the requested column and period is read through the callback, giving one double per record
 * with NaN where the cell or its value is missing. In static execution each referenced cell with a
 * non-blank formula is registered as a dependency.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementAttributeKeyOperation;

import java.util.Iterator;
import java.util.List;

public final class FunctionMyAttribute {

	private FunctionMyAttribute() {

	}

	/**
	 * User attribute value getting function.
	 */
	public static double[] myattribute(FormulaCallBackInterface callBack,
			String[] tokenSymbolNames, String[] tokenSymbolValues)
			throws Exception {

		FormulaCallback cb = (FormulaCallback) callBack;
		FormulaExecutionInfo execInfo = ((FormulaExecutionInfo) cb
				.getClientInfo());

		assert null != execInfo : "Null formula execution info.";

		UtilFunction utilFunc = new UtilFunction(cb, tokenSymbolNames,
				tokenSymbolValues);

		ElementAttributeKeyOperation eakOp = new ElementAttributeKeyOperation(
				utilFunc.getSessionContext());

		// Keys are read from the current element, and each key's instance id names the element
		// whose cell is read.
		List eaKeys = eakOp.getElementAttributeKeysForElementId(
				execInfo.getElementId(), utilFunc.getAttributeId());
		Iterator iter = eaKeys.iterator();
		// Null entries are skipped without advancing index, so their slots remain 0.0 at the end
		// of the array.
		double values[] = new double[eaKeys.size()];
		int index = 0;

		while (iter.hasNext()) {
			ElementAttributeKey eaKey = (ElementAttributeKey) iter.next();
			if (null != eaKey) {
				values[index] = Double.NaN;
				ElementColumn ec = execInfo.getFormulaEvaluator().getCallback()
						.getElementColumnFor(eaKey.getInstanceId(),
								utilFunc.getColumnId(), utilFunc.getPeriodId());
				if (null != ec && null != ec.getValue()) {
					values[index] = ec.getValue().doubleValue();
				}

				// Registering the instance cell's formula tells the engine that this formula reads
				// that cell.
				if (execInfo.getFormulaEvaluator().getCallback()
						.isStaticExecute()) {
					if (null != ec && null != ec.getFormula()
							&& 0 != ec.getFormula().trim().length()) {
						execInfo.getFormulaEvaluator()
								.getCallback()
								.addCellDependency(
										new String[] { eaKey.getInstanceId(),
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
