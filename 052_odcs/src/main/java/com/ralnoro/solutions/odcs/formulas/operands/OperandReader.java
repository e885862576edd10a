package com.ralnoro.solutions.odcs.formulas.operands;

// Combined interface to get cell values from solution cubes.
public interface OperandReader {

    /**
     * Combined read and write access; callers check isValid before relying on values.
     */
    public double getValue(CubeAddress readAddress);
    
    public boolean writeOperandValue(short[] writeAddress, double value, Object operandBuffer, boolean flushBuffers);

    public boolean isValid();
}
