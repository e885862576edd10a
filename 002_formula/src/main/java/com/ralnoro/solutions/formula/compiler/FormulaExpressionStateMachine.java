/*
 * Classifies a formula expression with a stack of int states. Each operand pushes a state, and
 * operators and function calls pop their operands' states and push one combined state taken from a
 * lookup table. The last state left is read with getFinalState and mapped to a FormulaType by
 * getFinalFormulaExpressionType. The stack belongs to the instance, so every update works on the
 * states pushed before it.
 */
package com.ralnoro.solutions.formula.compiler;

import com.ralnoro.solutions.formula.persistence.FormulaType;

import java.util.Stack;

public final class FormulaExpressionStateMachine
{
  /**
   * States 0 to 6 index every table; BAD_HBOUND_STATE equals AAC, so 6 is still valid.
   */
  public final int IGNORED_STATE = -2;
  public final int BAD_LBOUND_STATE = -1;
  public final int C = 0;
  public final int A = 1;
  public final int MA = 2;
  public final int AC = 3;
  public final int MAC = 4;
  public final int AA = 5;
  public final int AAC = 6;
  public final int BAD_HBOUND_STATE = 6;
  /**
   * specType codes for updateBinaryOperatorState.
   */
  public final int ignoreOperator = -1;
  public final int plusMinus = 0;
  public final int multDivide = 1;
  /**
   * The row is the state popped first (top of stack) and the column the one below it; for example
   * row A, column C gives AC.
   */
  final int[][] STATE_ADD = {
                             {C,   AC,  MAC,  AC,  MAC,  AAC,  AAC}, // C
                             {AC,  A,   MA,   AC,  MAC,  AA,   AAC}, // A
                             {MAC, MA,  MA,   MAC, MAC,  AA,   AAC}, // MA
                             {AC,  AC,  MAC,  AC,  MAC,  AAC,  AAC}, // AC
                             {MAC, MAC, MAC,  MAC, MAC,  AAC,  AAC}, // MAC
                             {AAC, AA,  AA,   AAC, AAC,  AA,   AAC}, // AA
                             {AAC, AAC, AAC,  AAC, AAC,  AAC,  AAC}  // AAC
                            };

  /**
   * Row A, column C gives A, while row A with any other column gives AA.
   */
  final int[][] STATE_MULT = {
                              {C,   A,   MA,  AC,  MAC,  AA,   AAC}, // C
                              {A,   AA,  AA,  AA,  AA,   AA,   AA},        // A
                              {MA,  AA,  AA,  AA,  AA,   AA,   AA},        // MA
                              {AC,  AA,  AA,  AAC, AAC,  AA,   AAC},       // AC
                              {MAC, AA,  AA,  AAC, AAC,  AA,   AAC},       // MAC
                              {AA,  AA,  AA,  AA,  AA,   AA,   AA},        // AA
                              {AAC, AA,  AA,  AAC, AAC,  AA,   AAC}   // AAC
                            };
  /**
   * Row 0 is used without the array flag and row 1 with it, and the column is the final state; for
   * example no flag with MA gives SEMIDISTRIBUTIVE.
   */
  final FormulaType[][] finalFormulaType = {
                                                  // C            A                   MA                   AC                      MAC                  AA                   AAC
                                         {FormulaType.CONSTANT,FormulaType.DISTRIBUTIVE, FormulaType.SEMIDISTRIBUTIVE, FormulaType.CONSTANTABSOLUTE, FormulaType.CONSTANTABSOLUTE,FormulaType.ABSOLUTE,FormulaType.CONSTANTABSOLUTE},
                                         {FormulaType.CONSTANT, FormulaType.RELATIVE, FormulaType.SEMIRELATIVEDISTRIBUTIVE, FormulaType.CONSTANTRELATIVE, FormulaType.CONSTANTRELATIVE, FormulaType.RELATIVE, FormulaType.CONSTANTRELATIVE}
                                        };

  // C, A, MA, AC, MAC, AA, AAC 
  public int[] weight = {3, 0, 1, 4, 5, 2, 6};

  // C, A, MA, AC, MAC, AA, AAC
  public int[][] weightMap = {
                              // C,  A,  MA, AC, MAC, AA, AAC
                              {C,   AC, MAC, AC, MAC, AAC, AAC}, // C
                              {AC,  A,  MA,  AC, AC,  AA,  AAC}, // A
                              {MAC, MA, MA,  AC, MAC, AA,  AAC}, // MA
                              {AC,  AC, AC,  AC, AC,  AAC, AAC}, // AC
                              {MAC, AC, MAC, AC, MAC, AAC, AAC}, // MAC
                              {AAC, AA, AA,  AAC,AAC, AA,  AAC}, // AA
                              {AAC, AAC,AAC, AAC,AAC, AAC, AAC}  // AAC
                             };
  Stack expressionStateStack = null;

  public FormulaExpressionStateMachine()
  {
    super();
    this.expressionStateStack = new Stack();
  }

  public void pushStateToStack(int code)
  {
    Integer dst = new Integer(code);
    this.expressionStateStack.push(dst);
  }

  /**
   * Popping an empty java.util.Stack throws EmptyStackException.
   */
  public int popStateFromStack()
  {
    Integer dst = (Integer) this.expressionStateStack.pop();
    return (dst.intValue());
  }

  /**
   * Accepts exactly 0 to 6 inclusive.
   */
  void validateState(int state)
    throws FormulaExpressionInvalidStateMachineException
  {
    if (state > BAD_LBOUND_STATE && state <= BAD_HBOUND_STATE)
    {
      return;
    }
    else
    {
      throw new FormulaExpressionInvalidStateMachineException("FormulaExpressionStatemachine: Bad State");
    }
  }

  /**
   * Pops two states and pushes one. With x = A (1) on top and y = C (0) below: plusMinus pushes
   * STATE_ADD[1][0] = AC, and multDivide pushes STATE_MULT[1][0] = A. Any other specType pushes
   * -1.
   */
  public void updateBinaryOperatorState(int specType)
    throws FormulaExpressionInvalidStateMachineException
  {
    int x,
     y,
     v = BAD_LBOUND_STATE;

    x = this.popStateFromStack();
    validateState(x);
    y = this.popStateFromStack();
    validateState(y);

    if (specType == plusMinus)
    {
      v = STATE_ADD[x][y];
    }
    else if (specType == multDivide)
    {
      v = STATE_MULT[x][y];
    }
    else if (specType == ignoreOperator)
    {
      v = this.weightMap[x][y];
    }

    this.pushStateToStack(v);
  }

  /**
   * Validates the top state and leaves it unchanged.
   */
  public void updateUnaryOperatorState()
    throws FormulaExpressionInvalidStateMachineException
  {
    int x;

    x = this.popStateFromStack();
    validateState(x);
    this.pushStateToStack(x);
  }

  /**
   * Pops numParameters states: the first becomes y, and each later one folds in as
   * weightMap[x][y]. For sum(A, C) with C on top, y is C and then weightMap[A][C] = AC. With zero
   * parameters, y stays C.
   */
  public int updateFunctionStateWithEqualWeightParameters(int numParameters, boolean pushInStack, String functionName)
  {
    int x,
     y = 0,
     v = BAD_LBOUND_STATE;

    for (int i = 0; i < numParameters; i++)
    {
      x = this.popStateFromStack();
      if (x < 0)
      {
        v = BAD_LBOUND_STATE;
      }
      else
      {
        v = this.weight[x];
      }
      if (i == 0)
      {
        y = x;
      }
      else
      {
        y = this.weightMap[x][y];
      }
    }
    // An A result is changed to MA unless the function is sum, min or max, compared
    // case-insensitively.
    if (y == A)
    {
      y = this.downGrade(y, functionName);
    }
    if (pushInStack)
    {
      this.pushStateToStack(y);
    }
    return (y);
  }

  int downGrade(int v, String functionName)
  {
    int isSum = ((functionName.equalsIgnoreCase("sum") || functionName.equalsIgnoreCase("min") || functionName.equalsIgnoreCase("max")) ? 1 : 0);

    if (v == A && isSum == 0)
    {
      v = MA;
    }
    return (v);
  }

  //assuming at least one parameter is an array
  public void updateIFFunctionState(int numParameters, boolean intArrayFlag, boolean intConstFlag)
  {
    int iv1,
     iv2,
     v = BAD_LBOUND_STATE;
    //only one of the results were the result of a constant
    //a constant state takes the state of the other result
    if ((intArrayFlag || intConstFlag) && !(intArrayFlag && intConstFlag))
    {
      // When exactly one flag is set, a C result takes the state of the other result, and the
      // order on the stack is kept.
      iv2 = this.popStateFromStack();
      iv1 = this.popStateFromStack();
      if (iv1 == 0)
      {
        iv1 = iv2;
      }
      else if (iv2 == 0)
      {
        iv2 = iv1;
      }
      this.pushStateToStack(iv1);
      this.pushStateToStack(iv2);
    }
    // For example, with C and A as results and intConstFlag set, both become A, and the fold gives
    // weightMap[A][A] = A.
    v = this.updateFunctionStateWithEqualWeightParameters(numParameters, false, "IF");

    int numberOfIFArguments = 1;
    // Pops one more state below the results and discards its outcome.
    this.updateFunctionStateWithEqualWeightParameters(numberOfIFArguments, false, "IF");

    // The IF name always takes the downGrade path, so an A result is pushed as MA.
    this.pushStateToStack(this.downGrade(v, "IF"));
  }

  /**
   * Pops, so a second call returns the state below the first one.
   */
  public int getFinalState()
  {
    int v = this.popStateFromStack();
    return (v);
  }

  public FormulaType getFinalFormulaExpressionType(boolean intArrayFlag, int finalState)
  {
    int index;

    index = (intArrayFlag == true ? 1 : 0);
    return this.finalFormulaType[index][finalState];
  }
}
