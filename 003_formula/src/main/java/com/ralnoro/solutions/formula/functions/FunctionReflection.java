/*
 * Wraps the v11 signature lookup, copying each v11 MethodInfo's argument list and exception array
 * into this package's MethodInfo while keeping the order and count of signatures.
 */
package com.ralnoro.solutions.formula.functions;

import java.util.ArrayList;

/**
 * Method signatures of a function class, as functions.MethodInfo (see v11.FunctionReflection).
 */
public final class FunctionReflection {

  private FunctionReflection() {
  }

  public static ArrayList getFunctionSignatures(String className, String functionName, int numberOfParms)
      throws ClassNotFoundException {
    // A ClassNotFoundException from the v11 lookup passes through unchanged, and the result list
    // is presized to the same length.
    ArrayList v11 = com.ralnoro.solutions.formula.functions.v11.FunctionReflection.getFunctionSignatures(className, functionName, numberOfParms);
    ArrayList result = new ArrayList(v11.size());
    for (int i = 0; i < v11.size(); i++) {
      com.ralnoro.solutions.formula.functions.v11.MethodInfo m = (com.ralnoro.solutions.formula.functions.v11.MethodInfo) v11.get(i);
      result.add(new MethodInfo(m.getArgList(), m.getExceptionArray()));
    }
    return result;
  }
}
