package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * Rather than compute the string of the transform on the fly during
 * execution, this allocates and builds an array of results for quick look-up.<br>
 * <p>
 */
public final class CachedIndexToStringXform extends IndexToStringXform {
  private String[] strings;

  /**
   * <code>CachedIndexToStringXform</code> Constructor.
   * @param function NestableIndexFunction
   * @param setupEnv FormulaSetupEnv
   * @throws FormulaSetupException
   */
  public CachedIndexToStringXform(NestableIndexFunction function, FormulaSetupEnv setupEnv)
      throws FormulaSetupException {
    super(function, setupEnv);
    // Each entry is computed from the member's code through the uncached transform.
    strings = new String[sourceDimTypeTree.size()];
    for (int mIdx = 0; mIdx < strings.length; ++mIdx) {
      strings[mIdx] = super.transform(sourceDimTypeTree.code(mIdx));
    }
  }

  /**
   * Looks up the array index to find the desired string Index transform value.
   * @param execEnv FormulaExecutionEnv
   * @return String
   */
  public String
  transform(FormulaExecutionEnv execEnv) {
    int mIdx = execEnv.getWriteMemberIdx(sourceDimTypeIdx);
    // Assumes a valid write member index; a negative index throws ArrayIndexOutOfBoundsException.
    return strings[mIdx];
  }
}
