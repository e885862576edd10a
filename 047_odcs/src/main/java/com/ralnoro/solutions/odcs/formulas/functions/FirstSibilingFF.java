/*
 * Cached string form of FirstSibling: each constructor wraps a new FirstSibling in CachedStringFF,
 * with the offset defaulting to 0.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

/**
 * FirstSibilingFF(String) 
 * FirstSibilingFF(CachedStringFF)
 **/
public final class FirstSibilingFF extends CachedStringFF {
   public FirstSibilingFF(String dimTypeCode) {
      this(dimTypeCode, 0);
   }

   public FirstSibilingFF(String dimTypeCode, int offset) {
      super(new FirstSibling(dimTypeCode, offset));
   }

   public FirstSibilingFF(CachedStringFF nestedFunction) {
      this(nestedFunction, 0);
   }

   public FirstSibilingFF(CachedStringFF nestedFunction, int offset) {
      // The inner FirstSibling takes the nested function's dim type code, so both work on the same
      // dimension.
      super(nestedFunction, new FirstSibling(nestedFunction.getDimTypeCode(), offset));
   }
}
