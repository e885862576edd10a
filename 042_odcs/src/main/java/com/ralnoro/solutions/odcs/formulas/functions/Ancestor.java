package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.odcs.formulas.FormulaSetupEnv;
import com.ralnoro.solutions.odcs.formulas.FormulaSetupException;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Ancestor represents the nth level member which ascends above a target member.
 */
public class Ancestor extends NestableIndexFunction
{
   private final short numberOfLevelsUp;
   private final String levelPropertyValue;
   /**
    * Filled in initTransform only when selecting the ancestor by level property.
    */
   private String[] levelPtyVals;

   /**
    * Constructs an Ancestor Function.
    * @param dimTypeCode the target dimension type code
    * @param numberOfLevelsUp the number of levels up
    */
   public Ancestor(String dimTypeCode, int numberOfLevelsUp)
   {
      this(dimTypeCode, numberOfLevelsUp, 0);
   }

   /**
    * Constructs an Ancestor Function.
    * @param dimTypeCode the target dimension type code
    * @param numberOfLevelsUp the number of levels up
    * @param offSet the offset from the the write member index
    */
   public Ancestor(String dimTypeCode, int numberOfLevelsUp, int offSet)
   {
      super(dimTypeCode, offSet);
      this.numberOfLevelsUp = (short) numberOfLevelsUp;
      this.levelPropertyValue = null;
   }

   /**
    * Constructs an Ancestor Function.
    * @param dimTypeCode the target dimension type code
    * @param levelPropertyValue the property value of the desired level
    */
   public Ancestor(String dimTypeCode, String levelPropertyValue)
   {
      this(dimTypeCode, levelPropertyValue, 0);
   }

   /**
    * Constructs an Ancestor Function.
    * @param dimTypeCode the target dimension type code
    * @param levelPropertyValue the property value of the desired level
    * @param offset the offset from the the write member index
    */
   public Ancestor(String dimTypeCode, String levelPropertyValue, int offset)
   {
      super(dimTypeCode, offset);
      this.levelPropertyValue = levelPropertyValue;
      // -1 marks the level-property form; in that form numberOfLevelsUp is never used for
      // navigation.
      this.numberOfLevelsUp = -1;
   }

   /**
    * Constructs an Ancestor Function.
    * @param nestedFunction the nested function
    * @param numberOfLevelsUp the number of levels up
    */
   public Ancestor(
      NestableIndexFunction nestedFunction, int numberOfLevelsUp)
   {
      this(nestedFunction, numberOfLevelsUp, 0);
   }

   /**
    * Constructs an Ancestor Function.
    * @param nestedFunction the nested function
    * @param numberOfLevelsUp the number of levels up
    * @param offset the offset from the the write member index
    */
   public Ancestor(
      NestableIndexFunction nestedFunction, int numberOfLevelsUp, int offset)
   {
      super(nestedFunction, offset);
      this.numberOfLevelsUp = (short) numberOfLevelsUp;
      this.levelPropertyValue = null;
   }

   /**
    * Constructs an Ancestor Function.
    * @param nestedFunction the nested function
    * @param levelPropertyValue the property value of the desired level
    */
   public Ancestor(
      NestableIndexFunction nestedFunction, String levelPropertyValue)
   {
      this(nestedFunction, levelPropertyValue, 0);
   }

   /**
    * Constructs an Ancestor Function.
    * @param nestedFunction the nested function
    * @param levelPropertyValue the property value of the desired level
    * @param offset the offset from the the write member index
    */
   public Ancestor(
      NestableIndexFunction nestedFunction,
      String levelPropertyValue, int offset)
   {
      super(nestedFunction, offset);
      this.levelPropertyValue = levelPropertyValue;
      this.numberOfLevelsUp = -1;
   }

   public Ancestor(
         NestableStringFunction nestedFunction,
         int numberOfLevelsUp,
         int offset)
   {
      super(nestedFunction, offset);
      this.numberOfLevelsUp = (short) numberOfLevelsUp;
      this.levelPropertyValue = null;
   }

   public Ancestor(
         NestableStringFunction nestedFunction,
         String levelPropertyValue)
   {
      this(nestedFunction, levelPropertyValue, 0);
   }

   public Ancestor(
      NestableStringFunction nestedFunction,
      String levelPropertyValue,
      int offset)
   {
      super(nestedFunction, offset);
      this.levelPropertyValue = levelPropertyValue;
      this.numberOfLevelsUp = -1;
   }

   public void initTransform(short dimTypeIdx, FormulaSetupEnv setupEnv)
      throws FormulaSetupException
   {
      // This is recorded as a vertical relative reference of one level, whatever the number of
      // levels requested.
      setupEnv.getMetadataContext().addVerticalRelativeReference(dimTypeIdx, 1);
      if (this.levelPropertyValue != null)
      {
         // Holds the Level property value of each member, indexed by member index, for the loop in
         // transform.
         this.levelPtyVals = setupEnv.getPtyVals(dimTypeIdx, "Level");
      }
   }

   public short transform(short mIdx, final CompressedIndexTree tree)
   {
      short ancestor = mIdx;
      if (this.levelPropertyValue !=  null)
      {
         // Climbs from mIdx itself, so a member already at the level returns itself. When no
         // ancestor matches, the result is -1.
         while (ancestor != -1
            && !this.levelPropertyValue.equalsIgnoreCase(
               this.levelPtyVals[ancestor]))
         {
            ancestor = (short) tree.parent(ancestor, true);
         }
      }
      else
      {
         // Example: levelsUp 2 from a leaf returns its grandparent. Reaching the root early
         // returns -1. A count of 0 or less returns mIdx unchanged.
         int j = 0;
         while (j < this.numberOfLevelsUp && ancestor != -1)
         {
            ancestor = (short) tree.parent(ancestor, true);
            j++;
         }
      }
      return ancestor;
   }

   public boolean equals(Object o)
   {
      // returns true if obj is created from the same formula function
      // members are not compared directly because they are not set until
      // init is called
      if(!super.equals(o)) return false;
      if(!(o instanceof Ancestor)) return false;
      Ancestor that = (Ancestor) o;
      // levelPtyVals is left out of the comparison because it is only set in initTransform.
      if (this.numberOfLevelsUp != that.numberOfLevelsUp) return false;
      if (!ObjectUtil.equals(this.levelPropertyValue, that.levelPropertyValue)) return false;
      return true;
   }

   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append(super.toString());
      if (this.levelPropertyValue != null)
      {
         sb.append(" level ").append(this.levelPropertyValue);
      }
      else
      {
         sb.append(" levelsUp ").append(this.numberOfLevelsUp);
      }
      return sb.toString();
   }
}
