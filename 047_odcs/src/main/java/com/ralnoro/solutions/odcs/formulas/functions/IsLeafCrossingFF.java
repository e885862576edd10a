/*
 * Setup-time function that, in conditional mode, flags the metadata as using the leaf function. At
 * execution it returns the execution environment's own leaf flag instead of testing one member of
 * a dimension.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.CubeFormulaMetadata;
import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;

import java.io.Serializable;

public final class IsLeafCrossingFF implements FormulaSetupInterface, Serializable {
   public void setup(FormulaSetupEnv setupEnv) throws FormulaSetupException {
      CubeFormulaMetadata meta = setupEnv.getMetadataContext();
      assert meta.isConditionalModeEnabled();
      meta.setUsesFunctionIfLeaf();
   }

   /**
    * obj must be a FormulaExecutionEnv; any other type throws ClassCastException.
    */
   public boolean execute(Object obj) {
      FormulaExecutionEnv execEnv = (FormulaExecutionEnv) obj;
      return execEnv.isLeaf();
   }
}
