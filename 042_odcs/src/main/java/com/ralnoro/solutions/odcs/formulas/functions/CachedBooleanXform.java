/*
 * Computes the boolean for every member of the source dimension type once, at construction, so
 * that executing becomes an array lookup.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * A transformer which returns a cached boolean value
 *
 */
public final class CachedBooleanXform extends BooleanXform
{
   /**
    * Indexed by source member index; a tree of size 5 fills entries 0 through 4.
    */
   private boolean[] booleans;

   public CachedBooleanXform(BooleanFunction function, FormulaSetupEnv setupEnv)
      throws FormulaSetupException
   {
      super(function, setupEnv);
      this.booleans = new boolean[this.sourceDimTypeTree.size()];
      for (short mIdx = 0; mIdx < this.booleans.length; mIdx++)
      {
         // Uses the inherited per-index transform, which calls the function.
         this.booleans[mIdx] = transform(mIdx);
      }
   }

   public boolean transform(FormulaExecutionEnv execEnv)
   {
      short mIdx = execEnv.getWriteMemberIdx(this.sourceDimTypeIdx);
      return this.booleans[mIdx];
   }
}
