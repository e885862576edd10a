/*
 * Inspection view of a formula: FormulaV11 returns itself as this view after taking the inspection
 * environment, and getExecutableFormula gives back a clone bound to an execution environment.
 */
package com.ralnoro.solutions.formula.runtime.v11;

public interface FormulaInspectionInterface {

    public FormulaExecutionInterface getExecutableFormula(FormulaExecutionEnvInterface execEnv);

    
    public FormulaInspectionEnvInterface getInspectionEnv();

    public AddressRangeTransform[] getAddressRangeTransforms();
    
    public Operand[] getOperands();
    
    public Range[] getRanges();
    
    public CubeAddressRange getRHSScopeUnion(CubeAddressRange coordinate, boolean expandRanges);
    
    public int[] getReferencesByDimType();
    
    public boolean isRHSValid();
}
