package com.ralnoro.solutions.formula.runtime.v11;

/**
 * Class which implements IFF built-in function.
 */
public final class Iff {

   /**
   * Executes this IFF function.
   * 
   * <p>
   * Returns value of 'tt' operand if 'cond' operand is true, and 'ff' otherwise.
   * <p>
   * 
   * @param cond
   *          IFF boolean condition.
   * @param tt
   *          Value returned if IFF boolean condition is true
   * @param ff
   *          Value returned if IFF boolean condition is false
   * @return Value of either 'tt' or 'ff' operands.
   */
	public double execute(boolean cond, double tt, double ff) {
		// Both branch values are already evaluated by the caller, so IFF does not skip evaluating
		// the unused operand.
		return (cond ? tt : ff);
	}

}
