package com.ralnoro.solutions.odcs.formula;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.odcs.formula.functions.ODCSFormulaFunctionTable;

/**
 * Compiles and validates the incoming formula
 * 
 */
public final class ODCSFormula {
	/**
	 * One eagerly built instance shares a single Formula and callback across all callers.
	 */
	static ODCSFormula SINGLETON = new ODCSFormula();
	Formula formula = null;
	ODCSFormulaCallBack callBack = null;

	/**
	 * Create an instance of the odcs formula parser
	 */
	private ODCSFormula() {
		callBack = new ODCSFormulaCallBack();
		ODCSFormulaFunctionTable table = new ODCSFormulaFunctionTable();
		formula = new Formula(callBack, table);
	}

	/**
	 * Always returns the same instance; the throws clause is never exercised here.
	 */
	public static ODCSFormula getInstance() throws Exception {
		return SINGLETON;
	}

	public Formula getFormula() {
		return formula;
	}

	public ODCSFormulaCallBack getODCSFormulaCallBack() {
		return callBack;
	}

	/**
	 * Validate a formula
	 * 
	 * @param formulaFile
	 *            The name of the formula file
	 * @param formulaType
	 *            The type of the formula
	 * @param vCube
	 *            An identifier for the vcube
	 * @param formulaString
	 *            The actual formula to validate
	 * @throws Exception
	 */
	public void validate(String formulaFile, String formulaType, String vCube,
			String formulaString) throws Exception {
		compileOrValidate(formulaFile, formulaType, vCube, formulaString, true);
	}

	/**
	 * Compile a formula
	 * 
	 * @param formulaFile
	 *            The name of the formula file
	 * @param formulaType
	 *            The type of the formula
	 * @param vCube
	 *            An identifier for the vcube
	 * @param formulaString
	 *            The actual formula to compile
	 * @return The compiled formula
	 * @throws Exception
	 */
	public String compile(String formulaFile, String formulaType, String vCube,
			String formulaString) throws Exception {
		return compileOrValidate(formulaFile, formulaType, vCube, formulaString, false);
	}

	/**
	 * Validation returns null, so only compile yields a result string.
	 */
	private String compileOrValidate(String formulaFile, String formulaType,
			String vCube, String formulaString, boolean validateOnly)
			throws Exception {
		if (!validateOnly) {
			return formula.compile(formulaFile, formulaType, vCube,
					formulaString);
		} else {
			formula.validate(formulaFile, formulaType, vCube, formulaString);
			return null;
		}
	}
	
	/**
	 * Remove a compiled formula
	 * @param formulaFile The name of the formula file to remove
	 * @param vCube The vcube identifier for the formula file to be removed
	 * @throws Exception
	 */
	public void removeFormula(String formulaFile, String vCube)
			throws Exception {
		// Static call on Formula, so removal does not depend on this instance's state.
		Formula.removeFormula(formulaFile, vCube);
	}
}
