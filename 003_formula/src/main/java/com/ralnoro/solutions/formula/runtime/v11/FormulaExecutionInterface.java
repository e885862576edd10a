/*
 * A formula that evaluates to a double for a given context and can be inspected under a supplied
 * inspection environment.
 */
package com.ralnoro.solutions.formula.runtime.v11;

public interface FormulaExecutionInterface extends FormulaInspectionInterface {

    public double execute(Object context);

    public FormulaExecutionEnvInterface getExecutionEnv();

    public FormulaInspectionInterface getInspectableFormula(FormulaInspectionEnvInterface inspectEnv);

    public double getCompilerVersion();

}
