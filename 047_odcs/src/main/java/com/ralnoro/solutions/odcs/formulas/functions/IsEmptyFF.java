/*
 * Setup-time formula function that requires conditional mode and marks the formula metadata as
 * using the leaf function; execute returns true.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.CubeFormulaMetadata;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;
import com.ralnoro.solutions.odcs.formulas.operands.AddressElement;
import com.ralnoro.solutions.odcs.formulas.operands.AddressXform;

import java.io.Serializable;

public final class IsEmptyFF implements FormulaSetupInterface, Serializable {

   private AddressElement [] address;
   private AddressXform transform;

   public IsEmptyFF(AddressElement [] addrElements) {
      this.address = addrElements;
   }

   /**
    * The assert only fires when assertions are enabled; without them, setup also proceeds outside
    * conditional mode.
    */
   public void setup(FormulaSetupEnv setupEnv) throws FormulaSetupException {
      CubeFormulaMetadata meta = setupEnv.getMetadataContext();
      assert meta.isConditionalModeEnabled();
      meta.setUsesFunctionIfLeaf();
   }

   public boolean execute(Object obj) {
      return true;
   }
}
