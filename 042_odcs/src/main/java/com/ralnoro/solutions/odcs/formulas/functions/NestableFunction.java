package com.ralnoro.solutions.odcs.formulas.functions;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * NestableFunction models the concept of a metadata function within a formula.
 * This type of function is permitted to include nested functions, provided the
 * function supports nesting. Refer to the supportsNesting() method.
 */
public abstract class NestableFunction extends DimTypeFunction
{

   /**
    * Never null: empty for a terminal function, one or two entries otherwise. Subclass getters may
    * still return null for the empty case.
    */
   protected final NestableFunction[] nestedFunctions;

   /**
    * Constructs a function without nested functions.
    */
   public NestableFunction(String dimTypeCode)
   {
      super(dimTypeCode);
      // An empty array instead of null lets equals and toString loop without null checks.
      this.nestedFunctions = new NestableFunction[0];
   }

   /**
    * Constructs a function with one nested function. The dimension type code
    * is dictated by the nested function.
    */
   public NestableFunction(NestableFunction nestedFunction)
   {
      // The nested function fixes the dimension type, so this function always works on the same
      // dimension type as its argument.
      super(nestedFunction.getDimTypeCode());
      this.nestedFunctions = new NestableFunction[1];
      nestedFunctions[0] = nestedFunction;
   }

   /**
    * Constructs a function with two nested functions. The dimension type codes
    * of both nested functions are passed on.
    */
   public NestableFunction(NestableFunction nestedFunction,
                     NestableFunction nestedFunction2)
   {
      // Both dimension type codes go to the superclass, so the two arguments may address different
      // dimension types.
      super(nestedFunction.getDimTypeCode(),nestedFunction2.getDimTypeCode());
      this.nestedFunctions = new NestableFunction[2];
      nestedFunctions[0] = nestedFunction;
      nestedFunctions[1] = nestedFunction2;
   }

   /**
    * Returns an array of nested functions. This array will be of length zero if
    * there are no nested functions.
    */
   public NestableFunction[] getNestedFunctions()
   {
      return nestedFunctions;
   }

   /**
    * Returns true when this class of function supports nested functions. A
    * function which does not support nested functions will be a terminal
    * function when used in a function nesting context.
    */
   public boolean supportsNesting()
   {
      return true;
   }

   /**
    * Over-writes java.lang.Object.equals(java.lang.Object) to determine whether
    * this object is semantically equal to another object.
    */
   public boolean equals(Object o)
   {
      if (!super.equals(o))
         return false;
      if (!(o instanceof NestableFunction))
         return false;
      NestableFunction that = (NestableFunction) o;
      // Nesting depth and order are part of identity: the same functions in a different order are
      // unequal.
      if (nestedFunctions.length != that.nestedFunctions.length)
         return false;
      for (int i=0;i<nestedFunctions.length;i++)
      {
         if (!ObjectUtil.equals(nestedFunctions[i],that.nestedFunctions[i]))
            return false;
      }
      return true;
   }

   /**
    * Returns a debug string for this nestable function
    */
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append(super.toString());
      for (int i=0;i<nestedFunctions.length;i++)
      {
         sb.append(" nestedFunction ").append(nestedFunctions[i]);
      }
      return sb.toString();
   }

   /**
    * Defaults to false; subclasses override to allow more than two nested string arguments.
    */
   public boolean supportsOverTwoNestedStringFunctionsInParms()
   {
      return false;
   }

}
