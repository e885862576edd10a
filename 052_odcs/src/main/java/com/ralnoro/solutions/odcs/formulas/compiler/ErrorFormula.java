/*
 * Stands in for a formula that could not compile: every execute call returns the NaN value given
 * to the constructor, and isValid always reports false. The operand, range, function and
 * dimension-reference queries return empty arrays, and getReadScopeUnion returns null. The failed
 * formula is kept only so toString can name it.
 */
package com.ralnoro.solutions.odcs.formulas.compiler;

import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;
import com.ralnoro.solutions.odcs.formulas.operands.Operand;
import com.ralnoro.solutions.odcs.formulas.operands.Range;
import com.ralnoro.solutions.util.ArrayUtil;

/************************************************************************
 * NaN-always Formula.  A Formula is used to create a placeholder in the
 * SASSDM.calc structure in place of the original Formula in the event
 * that the original Formula could not compile.
 ************************************************************************
 */
public final class ErrorFormula extends ODCSBaseFormula {
   /**
    * Zero-length arrays have no contents to change, so one instance can be shared by every
    * ErrorFormula.
    */
   private static final Operand[] NO_OPERANDS = new Operand[0];
   private static final Range[] NO_RANGES = new Range[0];
   private static final Object[] NO_FUNCTIONS = new Object[0];

   /**
    * Always NaN, because the constructor rejects any other value.
    */
   private final double nanValue;
private ODCSBaseFormula originalFormula;

   /**************************************************************
    * Construct an instance of an ErrorFormula.
 * @param originalFormula the formula that could not compile
 * @param aDouble the NaN value returned on every execution
    ***************************************************************
    */
   public ErrorFormula(ODCSBaseFormula originalFormula, double aDouble) {
      // Double.isNaN is needed because NaN never equals itself under ==. Passing 0.0 throws, while
      // Double.NaN is accepted.
      if (!Double.isNaN(aDouble)) {
         throw new IllegalArgumentException("must construct with a NaN Value");
      }
      nanValue = aDouble;
      this.originalFormula = originalFormula;
   }

   /*******************************************************************
    * @see com.ralnoro.solutions.formula.Formula#execute(java.lang.Object)
    *******************************************************************
    */
   public double execute(Object input) {
      // The input is ignored, so every call yields the same NaN.
      return nanValue;
   }

   /*******************************************************************
    * @see com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula#getOperands()
    *******************************************************************
    */
   public Operand [] getOperands() {
      return NO_OPERANDS;
   }

   /*******************************************************************
    * @see com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula#getRanges()
    *******************************************************************
    */
   public Range [] getRanges() {
      return NO_RANGES;
   }

   /*******************************************************************
    * @see com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula#getReadScopeUnion
    *******************************************************************
    */
   public CubeAddressRange getReadScopeUnion(
      CubeAddressRange aCubeAddressRange,
      boolean ignoreIfCanBeSkipped) {

      // Returns null, as the base class does for an invalid formula, so callers must handle null.
      return null;
   }
   /*******************************************************************
    * @see com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula#getReferencesByDimType
    *******************************************************************
    */
   public int[] getReferencesByDimType() {
      // Returns an empty array rather than the base class's -1-filled array, which is sized from
      // the setup environment.
      return ArrayUtil.EMPTY_INT_ARRAY;
   }

   /*******************************************************************
    * @see com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula#isValid()
    *******************************************************************
    */
   public boolean isValid() {
      // Hard-coded false: base setup() over the empty function list would record true, but that
      // field is never consulted here.
      return false;
   }

   /*******************************************************************
    * @see com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula#getFunctions()
    *******************************************************************
    */
   public Object[] getFunctions() {
      // Base setup() loops over this array, so it calls no function setup and collects nothing.
      return NO_FUNCTIONS;
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      // A null originalFormula is appended as "null" by string concatenation.
      sb.append("Error Formula for " + originalFormula);
      return sb.toString();
   }
}
