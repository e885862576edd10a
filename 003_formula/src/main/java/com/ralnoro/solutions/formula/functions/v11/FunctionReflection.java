package com.ralnoro.solutions.formula.functions.v11;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * FunctionReflection - use to return a list of function signatures
 */
public final class FunctionReflection {
  /**
   * getFunctionSignatures - Given a class name, extract all functions
   * with the given function name and number of parameters,
   * and return their signatures
   * @param className String - name of the class
   * @param functionName String - name of method to inspect for
   * @param numberOfParms int - number of parms, negative for any
   * @return a list of method config info
   */
  public static ArrayList getFunctionSignatures(String className,
      String functionName, int numberOfParms)
      throws ClassNotFoundException {
    // Throws ClassNotFoundException when no class has this name.
    Class cls = Class.forName(className);
    // getMethods lists only public methods, including inherited ones such as those from Object.
    Method m[] = cls.getMethods();
    ArrayList paramsList = new ArrayList();
    for (int i = 0; i < m.length; i++) {
      String methodName = m[i].getName();
      // The name match ignores case, so formula text need not match the Java method case.
      if (methodName.equalsIgnoreCase(functionName)) {
        Class p[] = m[i].getParameterTypes();
        // return if requesting for all, or number of params is same
        boolean ok = numberOfParms < 0 || p.length == numberOfParms;
        if (ok) {
          ArrayList argList = new ArrayList();
          // Element 0 of each list is the return type name; the parameter type names follow in
          // order.
          String returnType = m[i].getReturnType().getName();
          argList.add(returnType);
          for (int j = 0; j < p.length; j++) {
            argList.add(p[j].getName());
          }
          Class e[] = m[i].getExceptionTypes();
          MethodInfo methodInfo = new MethodInfo(argList, e);
          paramsList.add(methodInfo);
        }
      }
    }
    return paramsList;
  }
  
  /**
   * getFunctionSignatures - Given a class name, extract all functions
   * with the given function name.
   * @param className String - name of the class
   * @param functionName String - name of method to inspect for
   * @return a list of method config info
   */
  public static ArrayList getFunctionSignatures(String className,
      String functionName)
      throws ClassNotFoundException {
    // A negative count matches methods with any number of parameters.
    return getFunctionSignatures(className, functionName, -1);
  }

}
