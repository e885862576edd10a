/*
 * Holds the compiled operands of a formula term. It is either the single pair e1 and e2, or the
 * array pair e1Array and e2Array, and the other pair is always null. Optional address data and a
 * next link can be attached.
 */
package com.ralnoro.solutions.formula.compiler;

import sun.tools.tree.Expression;

final class FormulaExpression
{
  //Single value
  public final Expression e1;
  public final Expression e2;

  //Array values
  public final Expression[] e1Array;
  public final Expression[] e2Array;

  public final boolean isArray;
  public FormulaExpression next;

  //Address function name, its value and the offsets of a relative address
  public Expression function;
  public Expression value;
  public String[] offsetArray;

  public FormulaExpression(Expression e1, Expression e2, boolean isArray)
  {
    this.e1 = e1;
    this.e2 = e2;
    this.isArray = isArray;
    
    this.e1Array = null;
    this.e2Array = null;
  }

  public FormulaExpression(Expression e1, Expression e2, boolean isArray, Expression function, Expression value)
  {
    this(e1, e2, isArray);
    this.function = function;
    this.value = value;
  }

  /**
   * The nested this call resolves to the array constructor, then the offsets are added.
   */
  public FormulaExpression(Expression[] e1, Expression[] e2, boolean isArray, String[] offsetArray)
  {
    this(e1, e2, isArray);
    this.offsetArray = offsetArray;
  }

  public FormulaExpression(Expression[] e1, Expression[] e2, boolean isArray)
  {
    this.e1Array = e1;
    this.e2Array = e2;
    this.isArray = isArray;
    
    this.e1 = null;
    this.e2 = null;
  }

}
