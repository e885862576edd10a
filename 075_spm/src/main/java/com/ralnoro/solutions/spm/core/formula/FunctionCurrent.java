/*
 * Evaluates the CURRENT formula function, which returns an id of the cell being evaluated, chosen
 * by the single argument. ELE, COL and PER return the element, column and period ids held in the
 * execution info, while DIM looks up the element's member id and returns it as text. Names are
 * matched after trimming but case-sensitively, and a blank or unknown name throws
 * ExceptionFormula.
 */
package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.util.Utility;

public final class FunctionCurrent {

	private FunctionCurrent() {

	}

	/**
	 * Execute the CURRENT formula function.
	 */
	public static String current(FormulaCallBackInterface callBack,
			String tokenSymbolName) throws Exception {

		FormulaCallback cb = (FormulaCallback) callBack;
		FormulaExecutionInfo execInfo = ((FormulaExecutionInfo) cb
				.getClientInfo());

		assert null != execInfo : "Null formula execution info.";

		// The empty default is what DIM returns when the element has no member id or the lookup
		// fails.
		String dimId = "";

		// A blank or invalid argument is rejected before any name matching, with a localized
		// message from the FORMULA bundle.
		if (!Utility.stringIsValid(tokenSymbolName, false, false)) {
			String msg = ResourceMgr.getResourceString(EnumCoreModule.FORMULA,
					"invalidDimension.ex.txt");
			throw new ExceptionFormula(msg);
		}

		// TODO -- get hard coded values from common place
		if (tokenSymbolName.trim().equals("ELE")) {
			String elementId = execInfo.getElementId();
			// Like the other assertions here, this runs only with assertions enabled; otherwise
			// the id is returned as found.
			assert (Utility.stringIsValid(elementId, false, false)) : "Invalid element Id.";
			dimId = elementId;
		} else if (tokenSymbolName.trim().equals("COL")) {
			String columnId = execInfo.getColumnId();
			assert (Utility.stringIsValid(columnId, false, false)) : "Invalid column Id.";
			dimId = columnId;
		} else if (tokenSymbolName.trim().equals("PER")) {
			String periodId = execInfo.getPeriodId();
			assert (Utility.stringIsValid(periodId, false, false)) : "Invalid period Id.";
			dimId = periodId;
		} else if (tokenSymbolName.trim().equals("DIM")) {
			String elementId = execInfo.getElementId();
			assert (Utility.stringIsValid(elementId, false, false)) : "Invalid element Id.";
			// Any exception from the member lookup is swallowed, leaving dimId empty, so a failed
			// DIM lookup returns an empty string instead of failing the formula.
			try {
				ElementOperation eOp = new ElementOperation(execInfo
						.getSessionContext());
				Integer dimVal = eOp.getMemberIdForElementId(elementId);
				if (dimVal != null) {
					dimId = dimVal.toString();
				}
			} catch (Exception ex) {

			}
		} else {
			// Every other name, including a lower-case form such as "ele", ends here with an
			// ExceptionFormula.
			String msg = ResourceMgr.getResourceString(EnumCoreModule.FORMULA,
					"currentOnlySupportsPeriodDim.ex.txt");
			throw new ExceptionFormula(msg);
		}

		return dimId;
	}

}
