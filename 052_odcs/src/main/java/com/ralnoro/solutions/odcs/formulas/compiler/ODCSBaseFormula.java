package com.ralnoro.solutions.odcs.formulas.compiler;

import com.ralnoro.solutions.formula.runtime.v12.BaseFormula;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;
import com.ralnoro.solutions.odcs.formulas.OperandInterface;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;
import com.ralnoro.solutions.odcs.formulas.operands.Operand;
import com.ralnoro.solutions.odcs.formulas.operands.Range;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Base for generated formula classes; setup() must run before the scope and reference queries,
 * which return null until it succeeds.
 */
public abstract class ODCSBaseFormula extends BaseFormula {
	private FormulaSetupEnv setupEnv;
	private boolean isValid;
	private Operand[] operands;
	private Range[] ranges;
	/**
	 * Sets up every function that implements FormulaSetupInterface and
	 * collects the formula's operands and ranges.  Stops at the first
	 * function whose setup fails.
	 * 
	 * @param aSetupEnv - used to access the runtime environment when
	 *    issuing a call to setup()
	 * @return boolean - true if the formula is valid and can support
	 *    runtime execution; false otherwise
	 ***************************************************************
	 */
	public boolean setup(FormulaSetupEnv aSetupEnv) {
		setupEnv = aSetupEnv;
		ArrayList operandList = new ArrayList();
		ArrayList rangeList = new ArrayList();
		//
		// convenience to obtain references to the functions
		//
		boolean result = true;
		Object [] myFuncs = getFunctions();
		// The loop stops after the first failed setup, so later functions are neither set up nor
		// collected.
		for (int i = 0; i < myFuncs.length && result; i++) {
			if (myFuncs[i] instanceof FormulaSetupInterface) {
				// A function may be an operand and a range as well as a setup participant, so all
				// three checks run on each element.
				result &= ((FormulaSetupInterface) myFuncs[i]).setup(aSetupEnv);
			}
			if (myFuncs[i] instanceof Operand) {
				operandList.add(myFuncs[i]);
			}
			if (myFuncs[i] instanceof Range) {
				rangeList.add(myFuncs[i]);
			}
		}
		// On failure the previous operand and range arrays are kept, so getOperands and getRanges
		// may still return null or stale data.
		if (result) {
			operands = (Operand[]) operandList.toArray(new Operand[operandList.size()]);
			ranges = (Range[]) rangeList.toArray(new Range[rangeList.size()]);
		}
		isValid = result;
		return isValid;
	}
	/**
	 * Get an array of all the functions in the formula.
	 * 
	 * @return an array of all the functions in the formula
	 **********************************************************************************************
	 */
	public abstract Object[] getFunctions();
	/**
	 * Builds the union of the read scopes of all operand functions for
	 * the given target address.
	 *
	 * @return the union, or null if the formula is not valid
	 ********************************************************************************************
	 */
	public CubeAddressRange getReadScopeUnion(CubeAddressRange targetAddress, boolean doNotAddIfCanBeSkipped) {
		// if not valid, then return
		if (!isValid)
			return null;
		// The union is sized by the target's dimension count and filled in place by each operand.
		CubeAddressRange rslt = new CubeAddressRange(targetAddress.getDimTypeCount());
		Object [] myFuncs = getFunctions();
		for (int i = 0; i < myFuncs.length; i++) {
			if (myFuncs[i] instanceof OperandInterface) {
				((OperandInterface) myFuncs[i]).addReadScopeToUnion(targetAddress, rslt, doNotAddIfCanBeSkipped);
			}
		}
		return rslt;
	}
	/**
	 ************************************************************************************************
	 * @return int[] - indexed by dimension type, filled in by the operand functions;
	 *  -1 for dimension types that are not referenced.  null if the formula is not valid.
	 ************************************************************************************************
	 */
	public int[] getReferencesByDimType() {
		// if not valid, then return
		if (!isValid)
			return null;
		Object [] myFuncs = getFunctions();
		// initialize to -1 for unreferenced core dim types
		int[] rslt = new int[setupEnv.getDimTypeCount()];
		// For example, with 4 dimension types and only type 2 referenced at 0, the result is {-1,
		// -1, 0, -1}.
		Arrays.fill(rslt, -1);
		for (int i = 0; i < myFuncs.length; i++) {
			if (myFuncs[i] instanceof OperandInterface) {
				((OperandInterface) myFuncs[i]).addReferencesByDimType(rslt);
			}
		}
		return rslt;
	}
	/**
	 * Executes the formula.
	 *
	 * @param input Object - runtime input
	 * @return double - the computed value
	 *******************************************************************
	 */
	public abstract double execute(Object input);
	/***********************************************************
	*******************************************************************
	 * Test to determine if the Formula is valid.  An invalid Formula
	 * cannot support runtime execution.
	 *******************************************************************
	 * @return boolean - true if it is valid; false otherwise
	 *******************************************************************
	 */
	public boolean isValid() {
		return isValid;
	}
	/**
	 * @return Operand[] - operands collected by setup()
	 *******************************************************************
	 */
	public Operand [] getOperands() {
		return operands;
	}

	/*******************************************************************
	 * @return Range[] - ranges collected by setup()
	 *******************************************************************
	 */
	public Range [] getRanges() {
		return ranges;
	}
}
