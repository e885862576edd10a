/*
 * Cached boolean wrapper of IsVirtualChild for the given dimension code.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

public final class IsVirtualChildFF extends CachedBooleanFF {
   public IsVirtualChildFF(String dimTypeCode) {
      super(new IsVirtualChild(dimTypeCode));
   }
}
