/*
 * Receives the inspection and execution environments that FormulaV11 pushes to each function
 * object.
 */
package com.ralnoro.solutions.formula.runtime.v11;

public interface UsesFormulaEnv {

	public void setInspectionEnv(FormulaInspectionEnvInterface inspectEnv);
	
	public void setExecutionEnv(FormulaExecutionEnvInterface execEnv);
	
	public boolean isValid();
}
