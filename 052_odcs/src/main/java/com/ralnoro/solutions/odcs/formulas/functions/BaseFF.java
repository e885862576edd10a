/*
 * Common base for formula setup functions that holds the dimension type code and the validity flag
 * set by each subclass's setup.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupInterface;

public abstract class BaseFF implements FormulaSetupInterface
{
   protected final String dimTypeCode;
   /**
    * False until a subclass's setup sets it; while it is false, the subclasses' execute methods
    * return their default result.
    */
   protected boolean isValid;

   public BaseFF(final String dimTypeCode)
   {
      this.dimTypeCode = dimTypeCode;
   }

   public abstract boolean setup(final FormulaSetupEnv setupEnv);

   public boolean isValid()
   {
      return isValid;
   }

   public String getDimTypeCode()
   {
      return dimTypeCode;
   }

   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      // Only the simple class name is printed: a.b.CurrentFF gives "CurrentFF: ", then " notValid
      // " when invalid, then " dtCode " with the code.
      String shortName = this.getClass().getName();
      sb.append(shortName.
                substring(shortName.lastIndexOf(".") + 1)).
            append(": ");
      if (!isValid)
      {
         sb.append(" notValid ");
      }
      sb.append(" dtCode ").append(dimTypeCode);

      return sb.toString();
   }
}
