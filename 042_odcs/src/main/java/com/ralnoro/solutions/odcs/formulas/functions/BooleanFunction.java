package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Base class used for Function support of yes/no and true/false data.
 */
public abstract class BooleanFunction extends DimTypeFunction
{
   public BooleanFunction(String dimTypeCode)
   {
      super(dimTypeCode);
   }

   public boolean supportsAddressing()
   {
      return false;
   }

   public boolean supportsNesting()
   {
      return false;
   }

   /**
    * Evaluates a Function's logical output for True/False value.
    * @param mIdx the member index to evaluate
    * @param tree the member tree
    * @return true if the function's "1" or True is associated with mIdx
    */
   public abstract boolean transform(short mIdx, CompressedIndexTree tree);

   /**
    * A member code is converted to its index in the tree before the index form of transform is
    * called.
    */
   public boolean transform(String memberCode, CompressedIndexTree tree)
   {
      return transform(tree.idx(memberCode), tree);
   }

   public BooleanXform getXform(
         FormulaSetupEnv setupEnv, boolean cached)
         throws FormulaSetupException
   {
      // The cached form precomputes a result for every member at construction time.
      return cached
         ? new CachedBooleanXform(this, setupEnv)
         : new BooleanXform(this, setupEnv);
   }
}
