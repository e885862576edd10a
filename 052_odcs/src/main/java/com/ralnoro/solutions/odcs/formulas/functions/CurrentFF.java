/*
 * Cached string function backed by a Current operand with an offset that defaults to 0; the nested
 * forms apply it to another function's result in that function's dimension type.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.Current;

public final class CurrentFF extends CachedStringFF
{
   public CurrentFF(final String dimTypeCode)
   {
      this(dimTypeCode, 0);
   }

   public CurrentFF(final String dimTypeCode, final int offset)
   {
      super(new Current(dimTypeCode, offset));
   }

   public CurrentFF(final CachedStringFF nestedFF)
   {
      this(nestedFF, 0);
   }

   public CurrentFF(final CachedStringFF nestedFF, final int offset)
   {
      super(nestedFF, new Current(nestedFF.getDimTypeCode(), offset));
   }
}
