/*
 * Formula function that precomputes a boolean for every member of one dimension type during setup,
 * using the transform from its BooleanFE, so execute is a single array lookup at the member being
 * written.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.operands.BooleanFE;
import com.ralnoro.solutions.odcs.formulas.operands.BooleanXform;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public abstract class CachedBooleanFF extends BaseFF
{
   protected final BooleanFE fe;
   //
   protected BooleanXform transform;
   protected boolean[] booleans;
   protected short dimTypeIdx;

   public CachedBooleanFF(final BooleanFE fe)
   {
      super(fe.getDimTypeCode());
      this.fe = fe;
   }

   public boolean setup(FormulaSetupEnv setupEnv)
   {
      boolean valid = true;

      // initTransform sets isValid before the loop below, which matters because
      // transform(memberIdx) returns false for every member while isValid is false.
      transform = initTransform(setupEnv);

      if (transform != null)
      {
         dimTypeIdx = transform.getDimTypeIdx();

         final CompressedIndexTree tree = setupEnv.getTree(dimTypeIdx);
         // One slot per tree member, indexed by member index.
         booleans = new boolean[tree.size()];
         for (short memberIdx = 0; memberIdx < tree.size(); memberIdx++)
         {
            booleans[memberIdx] = transform(memberIdx);
         }
      }
      else
      {
         // With no usable transform the booleans array is not built and setup reports false.
         valid = false;
      }
      return (isValid = valid);
   }

   protected BooleanXform initTransform(final FormulaSetupEnv setupEnv)
   {
      // Stores the transform and its validity as side effects; callers get null when the transform
      // is invalid.
      transform = fe.getXform(setupEnv);
      isValid = transform.isValid();
      return isValid ? transform : null;
   }

   protected boolean transform(final String memberCode)
   {
      return isValid ? transform.transform(memberCode) : false;
   }

   protected boolean transform(final short memberIdx)
   {
      return isValid ? transform.transform(memberIdx) : false;
   }

   public boolean execute(final Object executionEnv)
   {
      // Before a successful setup every call returns false.
      if (!isValid)
         return false;

      assert(executionEnv instanceof FormulaExecutionEnv);

      final short memberIdx =
            ((FormulaExecutionEnv)executionEnv).getWriteMemberIdx(dimTypeIdx);

      // A negative write member index yields false instead of indexing the array.
      return (memberIdx >= 0) ? booleans[memberIdx] : false;
   }
}
