/*
 * Nestable index function that maps a member to its leftmost child in the tree it is handed. Each
 * constructor takes a dimension code, a nested index function or a nested string function, and the
 * offset defaults to 0.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * FirstChild(NestableIndexFunction) 
 * FirstChild(NestableStringFunction)
 **/
public final class FirstChild extends NestableIndexFunction {
   public FirstChild(String dimTypeCode) {
      this(dimTypeCode, 0);
   }

   public FirstChild(String dimTypeCode, int offset) {
      super(dimTypeCode, offset);
   }

   public FirstChild(NestableIndexFunction nestedFunction) {
      this(nestedFunction, 0);
   }

   public FirstChild(NestableIndexFunction nestedFunction, int offset) {
      super(nestedFunction, offset);
   }

   public FirstChild(NestableStringFunction stringFunction) {
      this(stringFunction, 0);
   }

   public FirstChild(NestableStringFunction stringFunction, int offset) {
      super(stringFunction, offset);
   }

   /**
    * Declares to the metadata context two relative references on the dimension index passed in by
    * DimTypeXform: a vertical one of -1 and a horizontal one of -1.
    */
   public void initTransform(int dimTypeIdx, FormulaSetupEnv setupEnv) throws FormulaSetupException {
      setupEnv.getMetadataContext().addVerticalRelativeReference(dimTypeIdx, -1);
      setupEnv.getMetadataContext().addHorizontalRelativeReference(dimTypeIdx, -1);
   }

   /**
    * The result is whatever leftMostChild returns; IndexXform treats a negative value as no
    * member.
    */
   public int transform(int mIdx, CompressedIndexTree tree) {
      return tree.leftMostChild(mIdx);
   }

   /**
    * Contributes an extra offset of 0, so when this is used as a nested offset, IndexXform leaves
    * the total offset unchanged.
    */
   public int offsetTransform(int mIdx, CompressedIndexTree tree) {
      return 0;
   }
}
