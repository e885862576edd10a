/*
 * Cached string function backed by a ClosingPeriod operand with an offset that defaults to 0; the
 * nested forms apply it to another function's result in that function's dimension type.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.operands.ClosingPeriod;

public final class ClosingPeriodFF extends CachedStringFF
{
   public ClosingPeriodFF(final String dimTypeCode)
   {
      this(dimTypeCode, 0);
   }

   public ClosingPeriodFF(final String dimTypeCode, final int offset)
   {
      super(new ClosingPeriod(dimTypeCode, offset));
   }

   public ClosingPeriodFF(final CachedStringFF nestedFF)
   {
      this(nestedFF, 0);
   }

   public ClosingPeriodFF(final CachedStringFF nestedFF, final int offset)
   {
      super(nestedFF, new ClosingPeriod(nestedFF.getDimTypeCode(), offset));
   }
}
