/*
 * Abstract base that binds a DimTypeFunction to a source dimension type and a target dimension
 * type. The source is always taken from the function's dim type code, and both index trees are
 * resolved through FormulaSetupEnv when the object is built. The constructor records whether
 * either index lies past the environment's dim type count, and registers an indeterminate
 * reference on the target when the two indexes differ. Only after that does it let the function
 * register its own references. Subclasses read the protected fields to move members between the
 * two trees.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;

public abstract class DimTypeXform implements Serializable {
   public static final boolean NON_CACHED_XFORM = false;
   public static final boolean CACHED_XFORM = true;

   public static final String EMPTY_STRING = "";

   public static final int INVALID_MIDX = -1;
   public static final int INVALID_OFFSET = Integer.MAX_VALUE;

   protected final DimTypeFunction function;
   protected final int sourceDimTypeIdx;
   protected final CompressedIndexTree sourceDimTypeTree;
   protected final int targetDimTypeIdx;
   protected final CompressedIndexTree targetDimTypeTree;
   protected final boolean dimTypeNotInFactVCube;

   /**
    * Uses the source dim type as the target, so both indexes are equal and no indeterminate
    * reference is added.
    */
   protected DimTypeXform(DimTypeFunction function,
                          FormulaSetupEnv setupEnv) throws FormulaSetupException {
      this(function, setupEnv.getDimTypeIdx(function.getDimTypeCode()), setupEnv);
   }

   protected DimTypeXform(DimTypeFunction function, int targetDimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
      this.function = function;
      this.targetDimTypeIdx = targetDimTypeIdx;
      this.sourceDimTypeIdx = setupEnv.getDimTypeIdx(function.getDimTypeCode());
      // A negative target index leaves targetDimTypeTree null, so subclasses reading it must
      // handle that case.
      this.targetDimTypeTree = this.targetDimTypeIdx >= 0 ? setupEnv.getTree(this.targetDimTypeIdx) : null;
      this.sourceDimTypeTree = setupEnv.getTree(sourceDimTypeIdx);
      // True when either index is at or past getDimTypeCount(); for example, with a count of 4, an
      // index of 4 sets it.
      this.dimTypeNotInFactVCube = sourceDimTypeIdx >= setupEnv.getDimTypeCount() || this.targetDimTypeIdx >= setupEnv.getDimTypeCount();
      if (sourceDimTypeIdx != targetDimTypeIdx) {
         setupEnv.getMetadataContext().addIndeterminateReference(targetDimTypeIdx);
      }
      // Runs last, once every field is set, and receives the source index, not the target.
      function.initTransform(sourceDimTypeIdx, setupEnv);
   }

   public int getSourceDimTypeIdx() {
      return sourceDimTypeIdx;
   }

   public int getTargetDimTypeIdx() {
      return targetDimTypeIdx;
   }

   public CompressedIndexTree getSourceDimTypeTree() {
      return sourceDimTypeTree;
   }

   public CompressedIndexTree getTargetDimTypeTree() {
      return targetDimTypeTree;
   }

   public boolean isRelativeInSourceDimType() {
      return function != null && function.isRelative();
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append(" sourceDTIdx ").append(sourceDimTypeIdx);
      sb.append(" targetDTIdx ").append(targetDimTypeIdx);
      if (dimTypeNotInFactVCube) {
         sb.append(" dimTypeNotInCube ");
      }
      sb.append(" function ").append(function);
      return sb.toString();
   }
}
