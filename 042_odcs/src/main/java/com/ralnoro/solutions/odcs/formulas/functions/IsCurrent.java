/*
 * A boolean function that is true only when the current member index equals one fixed member,
 * given by its code. initTransform resolves that code to an index once during setup, and transform
 * then compares against it. Until initTransform runs, memberIdx keeps its default of 0.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

public final class IsCurrent extends BooleanFunction
{

   private final String memberCode;
   private short memberIdx;

   public IsCurrent(String dimTypeCode,String memberCode)
   {
      super(dimTypeCode);
      this.memberCode = memberCode;
   }

   public void initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv)
           throws FormulaSetupException
   {
      // Asserts that this function is only set up while conditional mode is enabled.
      assert(setupEnv.getMetadataContext().isConditionalModeEnabled());
      // The comparison always targets one fixed member, so an absolute rather than relative
      // reference is registered.
      setupEnv.getMetadataContext().addAbsoluteReference(dimTypeIdx);
      memberIdx = setupEnv.getMemberIdx(dimTypeIdx,memberCode);
   }

   public boolean transform(short mIdx, CompressedIndexTree tree)
   {
      return (mIdx == memberIdx);
   }

   public boolean equals(Object o)
   {
      if (!super.equals(o))
         return false;
      if (!(o instanceof IsCurrent))
         return false;
      IsCurrent that = (IsCurrent) o;
      // Compares the resolved index as well as the code.
      if (this.memberIdx != that.memberIdx)
         return false;
      if (!ObjectUtil.equals(this.memberCode,that.memberCode))
         return false;
      return true;
   }

   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append(super.toString());
      sb.append(" mIdx ").append(memberIdx);
      sb.append(" mCode ").append(memberCode);
      return sb.toString();
   }
}
