/*
 * Formula function that gives a boolean for the current member of one dimension type by a lookup
 * in an array that a subclass computes once, when the inspection environment is set.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.formula.runtime.v11.FormulaFunction;
import com.ralnoro.solutions.formula.runtime.v11.FormulaInspectionEnvInterface;

public abstract class BooleanLookupFunction extends FormulaFunction
{
   protected final int dimTypeId;
   protected final String dimTypeCode;
   //
   protected short dimTypeIdx = -1;
   protected boolean[] memberIdxMappedResults;

   /**
    * Exactly one of id and code is set and the other is -1 or null; both are passed to
    * FunctionHelper to resolve the index.
    */
   public BooleanLookupFunction(final int dimTypeId)
   {
      this.dimTypeId = dimTypeId;
      this.dimTypeCode = null;
   }

   public BooleanLookupFunction(final String dimTypeCode)
   {
      this.dimTypeCode = dimTypeCode;
      this.dimTypeId = -1;
   }

   /**
    * Requires setInspectionEnv to have run first, because before that the index is -1 and the
    * array is null. The array is indexed directly by the location's member index.
    */
   public boolean execute()
   {
      // get the outcome
      final short memberIdx = execEnv.getLocation().get()[dimTypeIdx];
      return memberIdxMappedResults[memberIdx];
   }

   public void setInspectionEnv(FormulaInspectionEnvInterface fie)
   {
      super.setInspectionEnv(fie);

      dimTypeIdx = FunctionHelper.getDimTypeIdx(dimTypeCode, dimTypeId, fie);

      // Mappings are computed after the index is resolved, so getBooleanMappings can read
      // dimTypeIdx.
      memberIdxMappedResults = getBooleanMappings();
   }

   protected abstract boolean[] getBooleanMappings();

   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append(super.toString());
      sb.append(" dimTypeIdx: ").append(dimTypeIdx);
      return sb.toString();
   }
}
