package com.ralnoro.solutions.odcs.formulas.compiler;

/**
 * This class implements an error formula to be used with fault tolerant formula sets.
 */
public final class ErrorFormula extends ODCSBaseFormula
{
   /**
    * Shared empty array, so an error formula never has functions for setup or read-scope
    * collection to walk.
    */
   private static final Object[] NO_FUNCTIONS = new Object[0];
   private ODCSBaseFormula originalFormula;
   private final double nanValue;
   
   /**
    * Construct an error formula with a double NaN value.
    */
   public ErrorFormula(ODCSBaseFormula originalFormula, double nanValue)
   {
       // Only NaN is accepted, so every evaluation of an error formula yields a NaN result and
       // never an ordinary number.
       if(!Double.isNaN(nanValue))
        throw new IllegalArgumentException("must construct with a NaN Value");
       this.nanValue = nanValue;
       this.originalFormula = originalFormula;
   }
   
   /**
    * Always returns the NaN value passed in the constructor.
    * @see com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula#execute(Object)
    */
   public double execute(Object pfi) throws Exception
   {
   	
      return(nanValue);
   }

   /**
    * @see com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula#getFunctions()
    */
   public Object[] getFunctions()
   {
      return(NO_FUNCTIONS);
   }

   public String toString()
   {
   	StringBuffer sb = new StringBuffer();
   	// A null original formula prints as "null" through string concatenation.
   	sb.append("Error Formula for " + originalFormula);
   	return sb.toString();
   }

public boolean hasIf() {
	return false;
}

public boolean hasTimeType() {
	return false;
}
   
}
