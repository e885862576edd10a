/*
 * Cached boolean wrapper of IsLeaf for the given dimension code.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

public final class IsLeafFF extends CachedBooleanFF {
   public IsLeafFF(String dimTypeCode) {
      super(new IsLeaf(dimTypeCode));
   }
}
