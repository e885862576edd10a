package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;
import com.ralnoro.solutions.odcs.query.QueryCube;

/**
 * Common contract for single-address operands and ranges: setup builds the transform, and
 * limitReadScope may only be called before setup.
 */
public interface OperandInterface extends FormulaSetupInterface {

    /**
     * Returns true only if the absolute member address was added; false means the operand already
     * addresses that dim type.
     */
    public boolean limitReadScope(String dimTypeCode, String memberCode);

    public void addReadScopeChunks(Chunk writeScope, ChunkSet readSet);

    /**
     * Fills readAddress from writeAddress plus overrides and returns false when the read address
     * has negative indices.
     */
    boolean transform(CubeAddress writeAddress, CubeAddress readAddress, short[] dataOverrides);

    /**
     * If the operand addresses one or two dim types and each is targetDimTypeIdx or the time dimension,
     * then return true.  Otherwise return false.
     */
    boolean isDimTypeMatched(short targetDimTypeIdx, QueryCube queryCube, FormulaSetupEnv env) throws FormulaSetupException;

    /**
     * If the operand addresses one or two dim types and each is targetDimTypeIdx, then return true.
     * Otherwise return false.
     */
    boolean hasCrossedDimensionsOperands(short targetDimTypeIdx, QueryCube queryCube, FormulaSetupEnv env) throws FormulaSetupException;

}
