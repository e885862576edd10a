package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.formulas.QueryFormulaDriver;

/**
 * Objects implementing this interface are used to read values from operands
 * during formula calculation, but these objects do not necessarily
 * correspond to operands parsed from member path expressions.
 */
public interface OperandReader {

    /**
     * Supplies the value of the operand, given a cube address containing
     * members for all dimensions
     *
     * @param address the cube address to be read
     * @return the operand value.
     */
    public double getValue(CubeAddress address);

    /**
     * Like writeValue, but also checks if the value should be written
     * based on data and formula buffers.
     *
     * @param idxs            member idxs for this address (except value dimension)
     * @param value           value to write
     * @param userBuffer      user's buffer for write back
     * @param formulaMemFlag  if true, the buffer for this value has already
     *                        been set
     * @param opts            query options
     * @param queryFormulaDriver  formula calculator
     * @return false if the value was not written.
     */
    public boolean writeOperandValue(short[] idxs, double value,
                                     Object userBuffer,
                                     boolean formulaMemFlag,
                                     QueryOptions opts,
                                     QueryFormulaDriver queryFormulaDriver);

    /**
     * Reports a flag the implementation keeps. OperandCube returns whatever was last passed to
     * setValid.
     */
    public boolean isValid();
}
