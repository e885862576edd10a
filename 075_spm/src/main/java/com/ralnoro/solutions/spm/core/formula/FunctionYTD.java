package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.time.StmTimeImpl;
import com.ralnoro.solutions.spm.core.time.TimePeriod;
import com.ralnoro.solutions.formula.FormulaCallBackInterface;

import java.util.Iterator;
import java.util.List;

/**
 * This is an internal implementation of "YTD" function. The function is used in the element formula to 
 * set the element formula with the cell values of the year-to-date periods of the given period
 */
public final class FunctionYTD {

	private FunctionYTD() {
	}

	/**
	 * This function collects the cell value of each year-to-date period of the selected period,
	 * leaving out the cell being evaluated
	 * 
	 * @param callBack
	 * 		FormulaCallBackInterface implementation
	 * @param tokenSymbolNames
	 * 		YTD Function parameters									
	 * @param tokenSymbolValues
	 * 		YTD Function parameter assign values
	 * @return double[]
	 * 		double array with the cell value of each year-to-date period
	 * @throws Exception
	 * 		standard exception
	 */
	public static double[] ytd (FormulaCallBackInterface callBack, String[] tokenSymbolNames, String[] tokenSymbolValues) 
		throws Exception {
		
		FormulaCallback cb = (FormulaCallback)callBack;
		UtilFunction utilFunc = new UtilFunction(cb, tokenSymbolNames, tokenSymbolValues);
		
		FormulaExecutionInfo execInfo = (FormulaExecutionInfo)cb.getClientInfo();
		assert null != execInfo: "Null formula execution info.";
		
		ElementOperation eOp = new ElementOperation(utilFunc.getSessionContext());
		String projectId = eOp.getProjectIdForElementId(utilFunc.getElementId());
		
		if ( projectId != null) {
		
			// get the year-to-date periods of the selected period
			StmTimeImpl sti = new StmTimeImpl(utilFunc.getSessionContext(), projectId);
			
			// Each period from the year start through the selected period gives one slot, in list
			// order.
			List ytdList = sti.getPeriodsYearToDate(utilFunc.getPeriodId(), null);
			Iterator iter = ytdList.iterator();
			
			// This instance is never kept, so only its constructor runs.
			new ElementColumnOperation(utilFunc.getSessionContext());
			
			int index = 0;
			double[] values = new double[ytdList.size()];
			while(iter.hasNext()) {
				TimePeriod tp = (TimePeriod)iter.next();
				
				values[index] = Double.NaN;
				ElementColumn ec = execInfo.getFormulaEvaluator().getCallback().getElementColumnFor(
					utilFunc.getElementId(), 
					utilFunc.getColumnId(), 
					tp.getId());
				
				// The cell being evaluated is skipped for both value and dependency, so a YTD
				// formula does not read or depend on itself; its slot stays NaN.
				boolean thisCell = false;
				if ( ec != null) {
					thisCell = ec.equals(execInfo.getElementId(),
							execInfo.getColumnId(),
							execInfo.getPeriodId());
				}
				if (ec != null && ec.getValue() != null && !thisCell) {
					values[index] = ec.getValue().doubleValue();
				}

				// Dependencies check do on static execution only 
				if (execInfo.getFormulaEvaluator().getCallback().isStaticExecute() && ec != null && 
						ec.getFormula() != null && ec.getFormula().trim().length() != 0 && !thisCell) {
					// The dependency uses the ids stored on the column rather than the parameter
					// ids.
					execInfo.getFormulaEvaluator().getCallback().addCellDependency(new String [] {
							ec.getElementId(),
							ec.getColumnId(),
							ec.getPeriodId(),
							ec.getFormula()});
				}
				
				index++;
			}
			
			return values;
		}
		
		// Without a project the result is a single NaN, not an empty array, unlike the interval
		// operator.
		return new double[] { Double.NaN };
	}
}
