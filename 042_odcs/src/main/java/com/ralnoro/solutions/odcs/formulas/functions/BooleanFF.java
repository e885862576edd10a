/*
 * Executes a BooleanFunction against the execution environment. setup must run first: it builds an
 * uncached BooleanXform and takes its source dimension type index. execute then evaluates the
 * function for the current write member.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

/**
 * Executor of a BooleanFunction.
 */
public abstract class BooleanFF extends DimTypeFF
{
   protected final BooleanFunction function;
   protected BooleanXform transform;

   public BooleanFF(BooleanFunction function)
   {
      super(function.getDimTypeCode());
      this.function = function;
   }

   public boolean supportsNesting()
   {
      return false;
   }

   public void setup(FormulaSetupEnv setupEnv) throws FormulaSetupException
   {
      // Only valid when the metadata context has conditional mode enabled.
      assert setupEnv.getMetadataContext().isConditionalModeEnabled();
      this.transform = this.function.getXform(setupEnv, false);
      this.dimTypeIdx = this.transform.getSourceDimTypeIdx();
   }

   public boolean execute(Object obj)
   {
      // The argument must be a FormulaExecutionEnv, otherwise the cast throws.
      FormulaExecutionEnv execEnv = (FormulaExecutionEnv)obj;
      return this.transform.transform(execEnv);
   }
}
