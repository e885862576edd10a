package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * Wraps the result of a boolean function's transform to make it easier
 * to use the truth value computed.<br>
 * <BR>
 * Rather than compute the truth value of the transform on the fly during
 * execution, this allocates and builds an array of results for quick look-up.<br>
 * <p>
 */
public final class CachedBooleanXform extends BooleanXform {
  private boolean[] booleans;

  /**
   * <code>CachedBooleanXform</code> Constructor.
   */
  public CachedBooleanXform(BooleanFunction fe, FormulaSetupEnv setupEnv)
    throws FormulaSetupException {
    super(fe, setupEnv);
    // One entry per member of the source tree, filled through the uncached path, so negative
    // indexes never reach the array.
    booleans = new boolean[sourceDimTypeTree.size()];
    for (int mIdx = 0; mIdx < booleans.length; ++mIdx) {
      booleans[mIdx] = super.transform(mIdx);
    }
  }

  public boolean
  transform(FormulaExecutionEnv execEnv) {
    int mIdx = execEnv.getWriteMemberIdx(sourceDimTypeIdx);
    // The write index must lie in 0..size-1. A negative index throws here, where the uncached form
    // returns false.
    return booleans[mIdx];
  }
}
