/*
 * Contract for objects that prepare themselves against a FormulaSetupEnv.
 */
package com.ralnoro.solutions.odcs.formulas;

import java.io.Serializable;

public interface FormulaSetupInterface extends Serializable {

	public void setup(FormulaSetupEnv fse) throws FormulaSetupException;
}
