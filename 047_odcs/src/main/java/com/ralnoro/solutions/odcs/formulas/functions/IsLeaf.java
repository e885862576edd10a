/*
 * Boolean function that is true when the member is a leaf in the tree it is handed.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class IsLeaf extends BooleanFunction {
   public IsLeaf(String dimTypeCode) {
      super(dimTypeCode);
   }

   public boolean transform(int mIdx, CompressedIndexTree tree) {
      return tree.isLeaf(mIdx);
   }

   /**
    * Requires conditional mode, checked only by assert. It registers an indeterminate reference on
    * the dimension rather than the absolute reference that IsCurrent uses.
    */
   void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
      assert setupEnv.getMetadataContext().isConditionalModeEnabled();
      setupEnv.getMetadataContext().addIndeterminateReference(dimTypeIdx);
   }
}
