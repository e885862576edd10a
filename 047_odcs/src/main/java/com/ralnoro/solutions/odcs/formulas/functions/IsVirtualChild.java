/*
 * Boolean function that is true when the tree reports the member as isVC. It is valid only in
 * conditional mode and registers an indeterminate reference.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class IsVirtualChild extends BooleanFunction {
   public IsVirtualChild(String dimTypeCode) {
      super(dimTypeCode);
   }

   public boolean transform(int mIdx, CompressedIndexTree tree) {
      return tree.isVC(mIdx);
   }

   /**
    * The assert only fires when assertions are enabled; the indeterminate reference is added
    * either way.
    */
   void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
      assert setupEnv.getMetadataContext().isConditionalModeEnabled();
      setupEnv.getMetadataContext().addIndeterminateReference(dimTypeIdx);
   }
}
