/*
 * Cached boolean wrapper of IsCurrent, which is true when the member index equals that of
 * memberCode.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

public final class IsCurrentFF extends CachedBooleanFF {
   public IsCurrentFF(String dimTypeCode, String memberCode) {
      super(new IsCurrent(dimTypeCode, memberCode));
   }
}
