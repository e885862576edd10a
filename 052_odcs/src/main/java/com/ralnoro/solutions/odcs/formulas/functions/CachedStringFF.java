/*
 * Formula function that precomputes a member code for every member of one dimension type during
 * setup, so execute only looks up the member being written. An optional nested function is set up
 * first and applied to each code before this function's own transform, so functions can be
 * chained.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.operands.IndexFE;
import com.ralnoro.solutions.odcs.formulas.operands.IndexXform;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public abstract class CachedStringFF extends BaseFF
{
   protected static final String EMPTY_STRING = "";
   //
   protected final IndexFE fe;
   //
   protected IndexXform transform;
   protected String[] strings;
   protected short dimTypeIdx;
   protected CachedStringFF nestedFF;

   public CachedStringFF(final IndexFE fe)
   {
      super(fe.getDimTypeCode());
      this.fe = fe;
   }

   public CachedStringFF(final CachedStringFF nestedFF, final IndexFE fe)
   {
      super(fe.getDimTypeCode());
      this.nestedFF = nestedFF;
      this.fe = fe;
   }

   public boolean setup(final FormulaSetupEnv setupEnv)
   {
      boolean valid = true;

      // The nested function is set up first so that its transform exists before this function's
      // loop calls into it. A failed nested setup makes the whole setup fail even when this
      // transform is valid.
      if (nestedFF != null)
      {
         valid = nestedFF.setup(setupEnv);
      }

      transform = initTransform(setupEnv);

      if (transform != null)
      {
         dimTypeIdx = transform.getDimTypeIdx();

         final CompressedIndexTree tree = setupEnv.getTree(dimTypeIdx);
         strings = new String[tree.size()];
         for (short memberIdx = 0; memberIdx < tree.size(); memberIdx++)
         {
            final String memberCode = tree.code(memberIdx);
            // Members with no code map to the empty string instead of being transformed.
            strings[memberIdx] = (memberCode != null) ?
                                 transform(memberCode) : EMPTY_STRING;
         }
      }
      else
      {
         valid = false;
      }
      // Overwrites the isValid set by initTransform, so the final flag also reflects the nested
      // setup.
      return (isValid = valid);
   }

   protected IndexXform initTransform(final FormulaSetupEnv setupEnv)
   {
      transform = fe.getXform(setupEnv, false);
      isValid = transform.isValid();
      return isValid ? transform : null;
   }

   /**
    * Example: for a code C, the nested function first maps C to its own result C2, then this
    * transform maps C2 to a member index and back to that member's code. While the function is
    * invalid it returns the empty string.
    */
   protected String transform(String memberCode)
   {
      if (!isValid)
         return EMPTY_STRING;

      if (nestedFF != null)
      {
         // lookup the string mapped to by the nested FF
         memberCode = nestedFF.transform(memberCode);
      }
      final short memberIdx = transform.transform(memberCode);
      return transform.getCode(memberIdx);
   }

   public String execute(final Object executionEnv)
   {
      if (!isValid)
         return EMPTY_STRING;

      assert(executionEnv instanceof FormulaExecutionEnv);

      final short memberIdx =
            ((FormulaExecutionEnv)executionEnv).getWriteMemberIdx(dimTypeIdx);

      // A negative write member index yields the empty string, as does an invalid function.
      return (memberIdx >= 0) ? strings[memberIdx] : EMPTY_STRING;
   }
}
