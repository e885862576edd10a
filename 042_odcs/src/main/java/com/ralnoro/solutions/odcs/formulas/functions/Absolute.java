/*
 * Index function that always resolves to one fixed member, whatever the write member is.
 * initTransform looks up the index of memberCode in the given dimension type and records an
 * absolute reference in the metadata context. transform then ignores its input index and tree and
 * returns that stored index. The function does not support addressing or nesting, and getXform
 * returns a plain IndexXform whatever the cached flag is.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Absolute retrieves a specific member, regardless of the write member being
 * processed.
 */
public final class Absolute extends NestableIndexFunction
{
   private final String memberCode;
   /**
    * Holds -1 until initTransform resolves memberCode.
    */
   private short memberIdx = -1;


   // ===============================  NEW  =================================

   public Absolute(String dimTypeCode, String memberCode)
   {
      // Defaults the offset to 0.
      this(dimTypeCode, memberCode, 0);
   }

   public Absolute(String dimTypeCode, String memberCode, int offset)
   {
      super(dimTypeCode, offset);
      this.memberCode = memberCode;
   }

   // ===========================  PUBLIC METHODS  ==========================

   public boolean supportsAddressing()
   {
      return false;
   }

   public boolean supportsNesting()
   {
      return false;
   }

   public IndexXform getXform(
      FormulaSetupEnv setupEnv, boolean cached)
      throws FormulaSetupException
   {
      return new IndexXform(this, setupEnv);
   }

   public void initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv)
      throws FormulaSetupException
   {
      this.memberIdx = setupEnv.getMemberIdx(dimTypeIdx, this.memberCode);
      // Registers this dimension type as having an absolute reference with the metadata context.
      setupEnv.getMetadataContext().addAbsoluteReference(dimTypeIdx);
   }

   public short transform(short mIdx, CompressedIndexTree tree)
   {
      return this.memberIdx;
   }

   public boolean isRelative()
   {
      return false;
   }

   public String getMemberCode()
   {
      return this.memberCode;
   }

   public boolean equals(Object o)
   {
      // returns true if obj is created from the same formula function
      if(!super.equals(o)) return false;
      if(!(o instanceof Absolute)) return false;
      Absolute that = (Absolute) o;
      // memberIdx is part of equality, so an instance that has been initialized and one that has
      // not, built from the same code, are not equal.
      if(this.memberIdx != that.memberIdx) return false;
      if(!ObjectUtil.equals(this.memberCode,that.memberCode)) return false;
      return true;
   }

   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append(super.toString());
      sb.append(" mIdx ").append(this.memberIdx);
      sb.append(" mCode ").append(this.memberCode);
      return sb.toString();
   }

}
