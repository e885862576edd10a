/*
 * Nestable index function that maps a member to the first sibling given by the tree it is handed.
 * It is built from a dimension code, a nested index function or a nested string function, each
 * with an optional offset.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * FirstSibling(NestableIndexFunction)
 * FirstSibling(NestableStringFunction)
 **/
public final class FirstSibling extends NestableIndexFunction {
   /**
    * Unlike FirstChild, these single-argument constructors call the superclass directly instead of
    * passing an offset of 0.
    */
   public FirstSibling(String dimTypeCode) {
      super(dimTypeCode);
   }

   public FirstSibling(String dimTypeCode, int offset) {
      super(dimTypeCode, offset);
   }

   public FirstSibling(NestableIndexFunction nestedFunction) {
      super(nestedFunction);
   }

   public FirstSibling(NestableIndexFunction nestedFunction, int offset) {
      super(nestedFunction, offset);
   }

   public FirstSibling(NestableStringFunction stringFunction) {
      this(stringFunction, 0);
   }

   public FirstSibling(NestableStringFunction stringFunction, int offset) {
      super(stringFunction, offset);
   }

   /**
    * Registers only a horizontal relative reference of -1; FirstChild also adds a vertical one.
    */
   public void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
      setupEnv.getMetadataContext().addHorizontalRelativeReference(dimTypeIdx, -1);
   }

   public int transform(int mIdx, CompressedIndexTree tree) {
      return tree.firstSibling(mIdx);
   }

   /**
    * An extra offset of 0 leaves IndexXform's total offset unchanged.
    */
   public int offsetTransform(int mIdx, CompressedIndexTree tree) {
      return 0;
   }
}
