package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.util.HashSet;

/**
 * Every operand is also set up through FormulaSetupInterface before it is executed or transformed.
 */
public interface OperandInterface extends FormulaSetupInterface
{
    // Validates whether a particular operand is fit for
    // executing on particular dim. [even cross dim as well]
    //
    // the dims examined are collected into operandExplicitdimensionSets.
    //
    public abstract boolean isDimTypeMatched(int targetDimTypeIdx, QueryCube queryCube, FormulaSetupEnv env, HashSet<Integer> operandExplicitdimensionSets) throws FormulaSetupException;


    /**
     * This is more similar to isDimTypeMatched() , however it identifies ONLY cross dimensionals if any
     *
     */
    public boolean hasCrossedDimensionsOperands(int targetDimTypeIdx, QueryCube queryCube, FormulaSetupEnv env, HashSet<Integer> operandExplicitdimensionSets) throws FormulaSetupException;


    /**
     * Returns true only if the implied scope element was added.
     */
    public abstract boolean limitReadScope(String dim, String member);

    public abstract void addReadScopeChunks(Chunk writeScope, ChunkSet chunkSet);

    /**
     * Returns false when the built read address has a negative index; the caller must then skip
     * the formula.
     */
    public abstract boolean transform(CubeAddress writeAddress, CubeAddress readAddress, int[] writeDimIdxOverrides);

}
