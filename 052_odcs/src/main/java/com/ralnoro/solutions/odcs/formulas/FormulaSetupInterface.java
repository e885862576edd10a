/*
 * Contract for objects set up from a FormulaSetupEnv: setup returns a boolean, and isValid reports
 * validity.
 */
package com.ralnoro.solutions.odcs.formulas;

public interface FormulaSetupInterface {
	boolean setup(FormulaSetupEnv setupEnv);
	boolean isValid();
}
