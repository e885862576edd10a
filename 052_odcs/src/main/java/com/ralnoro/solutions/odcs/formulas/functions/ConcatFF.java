/*
 * Formula function that precomputes, for each member of a dimension type, the result of passing
 * its code through a Concat operand built from a prefix and a suffix. An optional nested function
 * maps each code first. It returns null, where the cached string functions return an empty string,
 * when it is invalid or there is no write member.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaExecutionEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.operands.Concat;
import com.ralnoro.solutions.odcs.formulas.operands.StringFE;
import com.ralnoro.solutions.odcs.formulas.operands.StringXform;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class ConcatFF extends BaseFF
{
   private StringFE fe;
   //
   private StringXform transform;
   private String[] strings;
   private CachedStringFF nestedFF;

   public ConcatFF(final String dimTypeCode,
                   final String lPrefix, final String rSuffix)
   {
      super(dimTypeCode);
      fe = new Concat(dimTypeCode, lPrefix, rSuffix);
   }

   public ConcatFF(final CachedStringFF nestedFF,
                   final String lPrefix, final String rSuffix)
   {
      super(nestedFF.getDimTypeCode());
      this.nestedFF = nestedFF;
      // dimTypeCode is already the nested function's code here, set by the super call.
      fe = new Concat(dimTypeCode, lPrefix, rSuffix);
   }

   public boolean setup(final FormulaSetupEnv setupEnv)
   {
      // Cleared first so that every early return below leaves the function invalid.
      isValid = false;

      // we are dependent on the valid state of the nestedFunction
      if (nestedFF != null && !nestedFF.setup(setupEnv))
         return false;

      // A null transform ends setup with the function still invalid.
      transform = fe.getXform(setupEnv);

      if (transform == null)
         return false;

      final CompressedIndexTree tree =
            setupEnv.getTree(transform.getDimTypeIdx());

      // One slot per member of the transform's dimension type tree.
      strings = new String[tree.size()];
      for (short memberIdx = 0; memberIdx < tree.size(); memberIdx++)
      {
         strings[memberIdx] = transform(tree.code(memberIdx));
      }
      return (isValid = true);
   }

   protected String transform(String memberCode)
   {
      if (nestedFF != null)
      {
         // lookup the string mapped to by the nested FF
         memberCode = nestedFF.transform(memberCode);
      }
      // Returns null when there is no transform yet. It checks no validity flag, so setup can call
      // it before isValid is set.
      return transform != null ? transform.transform(memberCode) : null;
   }

   public String execute(final Object executionEnv)
   {
      if (!isValid)
         return null;

      assert(executionEnv instanceof FormulaExecutionEnv);

      // The dimension type index is read from the transform on each call, and a negative write
      // member index gives null.
      final short memberIdx =
            ((FormulaExecutionEnv)executionEnv).getWriteMemberIdx(
                  transform.getDimTypeIdx());

      return (memberIdx >= 0) ? strings[memberIdx] : null;
   }
}
