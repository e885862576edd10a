/*
 * Pairs a constructor's parameter type names with its declared exception classes, as filled in by
 * FunctionConstructor. Both getters return the stored references themselves.
 */
package com.ralnoro.solutions.formula.functions;

import java.util.ArrayList;

public class MethodInfo
{

  private ArrayList argList = null;
  private Class[] exceptionArray = null;


  public MethodInfo(ArrayList argList,
                    Class[] exceptionArray)
  {
    this.argList = argList;
    this.exceptionArray = exceptionArray;
  }

  public ArrayList getArgList()
  {
    return argList;
  }

  public Class[] getExceptionArray()
  {
    return exceptionArray;
  }

}
