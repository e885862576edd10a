/*
 * Tracks one function call while it is parsed: its name, an argument count that callers raise and
 * lower, and which of two function tables resolves the name. firstTable must not be null, since
 * getFunction is called on it.
 */
package com.ralnoro.solutions.formula.compiler;

import com.ralnoro.solutions.formula.FunctionTableAbstract;

public final class FormulaFunctionDescriptor
{
  private final String functionName;
  private int currentParameterNumber;
  private final FunctionTableAbstract currentFunctionTable;

  public FormulaFunctionDescriptor(final String functionName, final FunctionTableAbstract firstTable, final FunctionTableAbstract secondTable)
  {
    this.functionName = functionName;
    currentParameterNumber = 0;

    // Use the first table if it implements the function, otherwise the second one
    currentFunctionTable = (firstTable.getFunction(functionName) == null) ? secondTable : firstTable;
  }

  public String getFunctionName()
  {
    return functionName;
  }

  public int getCurrentParameterNumber()
  {
    return currentParameterNumber;
  }

  public FunctionTableAbstract getCurrentFunctionTable()
  {
    return currentFunctionTable;
  }

  /**
   * There is no bound here; the count stays consistent only if callers pair increments and
   * decrements.
   */
  public void incrementParameterNumber()
  {
    currentParameterNumber++;
  }

  public void decrementParameterNumber()
  {
    currentParameterNumber--;
  }
}
