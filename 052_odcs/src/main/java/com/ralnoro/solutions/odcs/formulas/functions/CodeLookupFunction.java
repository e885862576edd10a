/*
 * Formula function that maps the current member of one dimension type to another member of the
 * same type and returns that member's code. A subclass computes the index mapping once, when the
 * inspection environment is set.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.formula.runtime.v11.FormulaFunction;
import com.ralnoro.solutions.formula.runtime.v11.FormulaInspectionEnvInterface;

public abstract class CodeLookupFunction extends FormulaFunction
{
   protected final int dimTypeId;
   protected final String dimTypeCode;
   //
   protected short dimTypeIdx = -1;
   protected short[] mappedMemberIdxs;

   public CodeLookupFunction(final int dimTypeId)
   {
      this.dimTypeId = dimTypeId;
      this.dimTypeCode = null;
   }

   public CodeLookupFunction(final String dimTypeCode)
   {
      this.dimTypeCode = dimTypeCode;
      this.dimTypeId = -1;
   }

   /**
    * Example: if the location holds member 4 for this dimension type and mappedMemberIdxs[4] is 1,
    * the code of member 1 is returned. Before setInspectionEnv runs, the index is -1 and the array
    * is null.
    */
   public String execute()
   {
      // get the outcome
      final short memberIdx = execEnv.getLocation().get()[dimTypeIdx];
      final short mappedMemberIdx = mappedMemberIdxs[memberIdx];
      return execEnv.getMemberCode(dimTypeIdx, mappedMemberIdx);
   }

   public void setInspectionEnv(FormulaInspectionEnvInterface fie)
   {
      super.setInspectionEnv(fie);

      dimTypeIdx = FunctionHelper.getDimTypeIdx(dimTypeCode, dimTypeId, fie);

      // Mappings are built after the index is resolved, so getMemberMappings can rely on
      // dimTypeIdx.
      mappedMemberIdxs = getMemberMappings();
   }

   protected abstract short[] getMemberMappings();

   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append(super.toString());
      sb.append(" dimTypeIdx: ").append(dimTypeIdx);
      return sb.toString();
   }
}
