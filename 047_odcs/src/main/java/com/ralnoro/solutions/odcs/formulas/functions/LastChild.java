/*
 * Nestable index function that maps a member to its rightmost child in the tree it is handed. It
 * is built from a dimension code, a nested index function or a nested string function, with the
 * offset defaulting to 0.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * LastChild(NestableIndexFunction) 
 * LastChild(NestableStringFunction)
 **/
public final class LastChild extends NestableIndexFunction {

   public LastChild(String dimTypeCode) {
      this(dimTypeCode, 0);
   }

   public LastChild(String dimTypeCode, int offset) {
      super(dimTypeCode, offset);
   }

   public LastChild(NestableIndexFunction nestedFunction) {
      this(nestedFunction, 0);
   }

   public LastChild(NestableIndexFunction nestedFunction, int offset) {
      super(nestedFunction, offset);
   }

   public LastChild(NestableStringFunction stringFunction) {
      this(stringFunction, 0);
   }

   public LastChild(NestableStringFunction stringFunction, int offset) {
      super(stringFunction, offset);
   }

   /**
    * The vertical reference is -1 as in FirstChild, but the horizontal reference is +1, where
    * FirstChild uses -1.
    */
   public void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
      setupEnv.getMetadataContext().addVerticalRelativeReference(dimTypeIdx, -1);
      setupEnv.getMetadataContext().addHorizontalRelativeReference(dimTypeIdx, 1);
   }

   /**
    * Passes true as the second argument of rightMostChild; IndexXform treats a negative result as
    * no member.
    */
   public int transform(int memberIdx, CompressedIndexTree tree) {
      return tree.rightMostChild(memberIdx, true);
   }

   /**
    * An extra offset of 0 leaves IndexXform's total offset unchanged when this is used as a nested
    * offset.
    */
   public int offsetTransform(int mIdx, CompressedIndexTree tree) {
      return 0;
   }
}
