/*
 * Extends the inspection environment with what running a formula needs: the current location,
 * value lookups by cube address, operand collection and reading, and rate lookups by dimension
 * indices.
 */
package com.ralnoro.solutions.formula.runtime.v11;

public interface FormulaExecutionEnvInterface extends
        FormulaInspectionEnvInterface {

    public CubeAddress getLocation();

    public OperandCollector getOperandCollector();
    
    public double getValue(CubeAddress addr);
    
    public double getNestedValue(CubeAddress addr);

    public double getPRate(short relDimensionIdx);
    
    public double getPRate(short relDimensionIdx, CubeAddress target);
    
    public OperandReader getOperandReader();

    public double getXRate(short tgtDimensionIdx, short relDimensionIdx);
}
