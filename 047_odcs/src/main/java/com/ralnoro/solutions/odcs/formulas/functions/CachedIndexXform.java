package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * Precomputes the index transform of every source member at setup time.
 * <p>
 *
 * At Execution Time../<br>
 * Uses a look-up array, Indexed by source member indexes, that
 * returns a target Index.<br>
 * <p>
 */
public final class CachedIndexXform extends IndexXform {
  private int[] mIdxs;

  /**
   * <code>CachedIndexXform</code> performs specialized recursive index
   * operations on an origin member.
   * @param function NestableIndexFunction
   * @param setupEnv FormulaSetupEnv
   * @throws FormulaSetupException
   */
  public CachedIndexXform(NestableIndexFunction function, FormulaSetupEnv setupEnv)
    throws FormulaSetupException {
    // The target dimension type defaults to the function's own dimension type.
    this(function, setupEnv.getDimTypeIdx(function.getDimTypeCode()), setupEnv);
  }

  /**
   * <code>CachedIndexXform</code> performs specialized recursive index
   * operations on an origin member.
   * @param function NestableIndexFunction
   * @param targetDimTypeIdx int
   * @param setupEnv FormulaSetupEnv
   * @throws FormulaSetupException SomeMetadata threw Exception
   */
  public CachedIndexXform(NestableIndexFunction function, int targetDimTypeIdx,
                          FormulaSetupEnv setupEnv)
    throws FormulaSetupException {
    super(function, targetDimTypeIdx, setupEnv);
    // The table is indexed by source member index and holds the target index, which may be -1 when
    // the function has no result.
    mIdxs = new int[sourceDimTypeTree.size()];
    for (int mIdx = 0; mIdx < mIdxs.length; ++mIdx) {
      mIdxs[mIdx] = super.transform(mIdx);
    }
  }

  /**
   * @param execEnv FormulaExecutionEnv
   * @return int
   */
  public int
  transform(FormulaExecutionEnv execEnv) {
    int mIdx = execEnv.getWriteMemberIdx(sourceDimTypeIdx);
    // Unlike a computed lookup, an out-of-range write index throws here.
    return mIdxs[mIdx];
  }
}
