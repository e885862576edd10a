/*
 * String transform that applies an index function to member codes. It looks the code up in the
 * source tree, maps it through a non-cached IndexXform, and turns the result back into a code.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;

public class IndexToStringXform extends StringXform {
   protected final NestableIndexFunction indexFunction;
   protected IndexXform indexXform;

   public IndexToStringXform(NestableIndexFunction function, FormulaSetupEnv setupEnv) throws FormulaSetupException {
      super(function, setupEnv);
      this.indexFunction = function;
      // The inner IndexXform targets the source dim type, so its result is an index in
      // sourceDimTypeTree, which transform then decodes.
      this.indexXform = function.getXform(setupEnv, sourceDimTypeIdx, NON_CACHED_XFORM);
   }

   public String transform(String s) {
      int mIdx = sourceDimTypeTree.idx(s);
      if (mIdx >= 0) {
         mIdx = indexXform.transform(mIdx);
      }
      // An unknown code or a negative transform result gives EMPTY_STRING rather than null.
      return mIdx >= 0 ? sourceDimTypeTree.code(mIdx) : EMPTY_STRING;
   }
}
