/*
 * Cached string form of FirstChild: each constructor wraps a new FirstChild in CachedStringFF,
 * with the offset defaulting to 0.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

/**
 * FirstChildFF(String) 
 * FirstChildFF(CachedStringFF)
 **/
public final class FirstChildFF extends CachedStringFF {
   public FirstChildFF(String dimTypeCode) {
      this(dimTypeCode, 0);
   }

   public FirstChildFF(String dimTypeCode, int offset) {
      super(new FirstChild(dimTypeCode, offset));
   }

   public FirstChildFF(CachedStringFF nestedFunction) {
      this(nestedFunction, 0);
   }

   public FirstChildFF(CachedStringFF nestedFunction, int offset) {
      // The inner FirstChild is built from the nested function's dim type code, so both work on
      // the same dimension.
      super(nestedFunction, new FirstChild(nestedFunction.getDimTypeCode(), offset));
   }
}
