/*
 * Computes at construction the resulting member index for every member of the source dimension
 * type, so that execution only looks up the write member's entry. The shorter constructor takes
 * the target dimension type index from the function's dimension type code; the longer one accepts
 * it directly.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * CachedIndexXform is an IndexXform which returns a cached member index.
 */
public final class CachedIndexXform extends IndexXform
{
   /**
    * Maps each source member index to the member index that the transform produces for it.
    */
   private short[] mIdxs;
   public CachedIndexXform(NestableIndexFunction function,
      FormulaSetupEnv setupEnv) throws FormulaSetupException
   {
      // Resolves the target dimension type from the function's own dimension type code.
      this(function,setupEnv.getDimTypeIdx(function.getDimTypeCode()),setupEnv);
   }

   public CachedIndexXform(
      NestableIndexFunction function,
      short targetDimTypeIdx,
      FormulaSetupEnv setupEnv)
      throws FormulaSetupException
   {
      super(function,targetDimTypeIdx,setupEnv);
      this.mIdxs = new short[this.sourceDimTypeTree.size()];
      for(short mIdx = 0; mIdx < this.mIdxs.length; mIdx++)
      {
         // Fills each entry with the inherited transform for that index, computed once here.
         this.mIdxs[mIdx] = transform(mIdx);
      }
   }

   public short transform(FormulaExecutionEnv execEnv)
   {
      short mIdx = execEnv.getWriteMemberIdx(this.sourceDimTypeIdx);
      return this.mIdxs[mIdx];
   }
}
