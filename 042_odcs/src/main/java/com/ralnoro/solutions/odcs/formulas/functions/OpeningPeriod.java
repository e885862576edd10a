/*
 * Maps a member index to the left-most descendant of that member on the dimension type's tree.
 * IndexXform applies any nested function before this and the total offset after it.
 */
package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public final class OpeningPeriod extends NestableIndexFunction
{

   public OpeningPeriod(String dimTypeCode)
   {
      this(dimTypeCode,0);
   }

   public OpeningPeriod(String dimTypeCode,int offset)
   {
      // For example, OpeningPeriod(code, 2) gives a totalOffset of 0 + 2 = 2, so the xform then
      // moves the descendant two peers along through tree.peer.
      super(dimTypeCode,offset);
   }

   public OpeningPeriod(NestableIndexFunction nestedFunction)
   {
      this(nestedFunction,0);
   }

   public OpeningPeriod(NestableIndexFunction nestedFunction,int offset)
   {
      super(nestedFunction,offset);
   }

   public OpeningPeriod(NestableStringFunction stringFunction)
   {
      this(stringFunction,0);
   }

   public OpeningPeriod(NestableStringFunction stringFunction,int offset)
   {
      super(stringFunction,offset);
   }  

   public void initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv)
           throws FormulaSetupException
   {
      // Both vertical and horizontal references use -1, because a left-most descendant lies below
      // the input and toward its earlier members.
      setupEnv.getMetadataContext().addVerticalRelativeReference(dimTypeIdx,-1);
      setupEnv.getMetadataContext().addHorizontalRelativeReference(dimTypeIdx,-1);
   }

   public short transform(short mIdx, CompressedIndexTree tree)
   {
      return tree.leftMostDescendant(mIdx);
   }
}
