/*
 * Applies a BooleanFunction to a member of the source dimension type; the member comes from the
 * write member in the execution environment, from an index, or from a member code.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * Transformer of yes/no data
 */
public class BooleanXform extends DimTypeXform
{
   private final BooleanFunction booleanFunction;

   public BooleanXform(BooleanFunction function, FormulaSetupEnv setupEnv)
     throws FormulaSetupException
   {
      super(function, setupEnv);
      this.booleanFunction = function;
   }

   public boolean transform(FormulaExecutionEnv execEnv)
   {
       return transform(execEnv.getWriteMemberIdx(this.sourceDimTypeIdx));
   }

   public boolean transform(short mIdx)
   {
      // A negative index yields false without calling the function, so the function never sees an
      // index below zero.
      return mIdx >= 0
         ? this.booleanFunction.transform(mIdx,this.sourceDimTypeTree)
         : false;
   }

   public boolean transform(String mCode)
   {
      // Converts the code to an index with the source tree, then takes the index path with its
      // negative check.
      return transform(this.sourceDimTypeTree.idx(mCode));
   }

}
