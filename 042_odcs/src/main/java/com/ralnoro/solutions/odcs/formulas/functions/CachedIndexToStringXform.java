/*
 * Computes at construction the string result for every member of the source dimension type, then
 * answers each execution with an array lookup by write member index.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * A transformer which returns a cached string.
 */
public final class CachedIndexToStringXform extends IndexToStringXform
{
  /**
   * Indexed by source member index and filled once in the constructor.
   */
  private String[] strings;

  public CachedIndexToStringXform(
     NestableIndexFunction function, FormulaSetupEnv setupEnv)
     throws FormulaSetupException
  {
     super(function, setupEnv);
     this.strings = new String[this.sourceDimTypeTree.size()];
     for (short mIdx = 0; mIdx < this.strings.length; mIdx++)
     {
        // Calls the inherited string transform on each member's code, so the cached value matches
        // the uncached result.
        this.strings[mIdx]
           = super.transform(this.sourceDimTypeTree.code(mIdx));
     }
  }

  public String transform(FormulaExecutionEnv execEnv)
  {
     short mIdx = execEnv.getWriteMemberIdx(this.sourceDimTypeIdx);
     return this.strings[mIdx];
  }
}
