package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * True when the current member is the one named by memberCode.
 */
public final class IsCurrent extends BooleanFunction {
   private final String memberCode;
   private int memberIdx;

   public IsCurrent(String dimTypeCode, String memberCode) {
      super(dimTypeCode);
      this.memberCode = memberCode;
   }

   public void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
      // IsCurrent only makes sense in conditional mode
      assert setupEnv.getMetadataContext().isConditionalModeEnabled();
      setupEnv.getMetadataContext().addAbsoluteReference(dimTypeIdx);
      // memberIdx is used to determine if the
      // index of the current dimension member is equal to the idx of the member code
      this.memberIdx = setupEnv.getMemberIdx(dimTypeIdx, this.memberCode);
   }

   public boolean transform(int mIdx, CompressedIndexTree tree) {
      // compare the index to the memberIdx computed at initTransform time
      return mIdx == memberIdx;
   }

   public boolean equals(Object o) {
      if (!super.equals(o)) {
         return false;
      }
      if (!(o instanceof IsCurrent)) {
         return false;
      }
      IsCurrent that = (IsCurrent) o;
      // if the ordinal values are different, any other comparisons
      // are useless
      if (this.memberIdx != that.memberIdx) {
         return false;
      }
      // make sure the names agree
      if (!(ObjectUtil.equals(this.memberCode, that.memberCode))) {
         return false;
      }
      return true;
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append(super.toString());
      sb.append(" mIdx ").append(this.memberIdx);
      sb.append(" mCode ").append(this.memberCode);
      return sb.toString();
   }
}
