/*
 * Cached string function backed by a Cousin operand named by cousinName, with an offset that
 * defaults to 0; the nested forms apply it to another function's result in that function's
 * dimension type.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.Cousin;

public final class CousinFF extends CachedStringFF
{
   public CousinFF(final String dimTypeCode, final String cousinName)
   {
      // Offset 0 is the default for both two-argument forms.
      this(dimTypeCode, cousinName, 0);
   }

   public CousinFF(final String dimTypeCode,
                   final String cousinName,
                   final int offset)
   {
      super(new Cousin(dimTypeCode, cousinName, offset));
   }

   public CousinFF(final CachedStringFF nestedFF, final String cousinName)
   {
      this(nestedFF, cousinName, 0);
   }

   public CousinFF(final CachedStringFF nestedFF,
                   final String cousinName,
                   final int offset)
   {
      super(nestedFF, new Cousin(nestedFF.getDimTypeCode(), cousinName, offset));
   }
}
