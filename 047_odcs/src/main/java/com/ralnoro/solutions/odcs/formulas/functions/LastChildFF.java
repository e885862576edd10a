/*
 * Cached string form of LastChild: each constructor wraps a new LastChild in CachedStringFF, with
 * the offset defaulting to 0.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

/**
 * LastChildFF(String)
 * LastChildFF(CachedStringFF)
 **/
public final class LastChildFF extends CachedStringFF {
   public LastChildFF(String dimTypeCode) {
      this(dimTypeCode, 0);
   }

   public LastChildFF(String dimTypeCode, int offset) {
      super(new LastChild(dimTypeCode, offset));
   }

   public LastChildFF(CachedStringFF nestedFunction) {
      this(nestedFunction, 0);
   }

   public LastChildFF(CachedStringFF nestedFunction, int offset) {
      // The inner LastChild takes the nested function's dim type code, so both work on the same
      // dimension.
      super(nestedFunction, new LastChild(nestedFunction.getDimTypeCode(), offset));
   }
}
