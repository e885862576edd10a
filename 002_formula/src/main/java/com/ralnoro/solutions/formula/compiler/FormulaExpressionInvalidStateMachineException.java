/*
 * Checked exception that validateState throws when a popped state lies outside 0 to 6; it carries
 * only a message or a cause.
 */
package com.ralnoro.solutions.formula.compiler;

/**
 * Indicates an invalid formula expression state machine state.
 */
public final class FormulaExpressionInvalidStateMachineException
  extends Exception
{
  public FormulaExpressionInvalidStateMachineException(String message)
  {
    super(message);
  }

  public FormulaExpressionInvalidStateMachineException(String message, Throwable cause)
  {
    super(message, cause);
  }
  
  public FormulaExpressionInvalidStateMachineException(Throwable cause)
  {
    super(cause);
  }
}
