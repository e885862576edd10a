/*
 * Loads a class by name and describes its public constructors. It keeps the constructors that take
 * exactly numArgs parameters, or all of them when numArgs is negative. Each kept constructor
 * becomes a MethodInfo holding its parameter type names and declared exception classes.
 */
package com.ralnoro.solutions.formula.functions;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public final class FunctionConstructor
{

  public static ArrayList getFunctionConstructors(String className, String functionName, int numArgs)
      throws java.lang.ClassNotFoundException
  {

    // This runs outside the try, so an unknown class name reaches the caller as
    // ClassNotFoundException; later failures just return the list built so far.
    Class classObj = Class.forName(className);
    ArrayList retArrayList = new ArrayList();

    try
    {
      Constructor[] methods = classObj.getConstructors();

      for (int i = 0; i < methods.length; i++)
      {
        Class[] parmTypes = methods[i].getParameterTypes();

        if ((numArgs < 0) || (parmTypes.length == numArgs))
        {
          ArrayList argList = new ArrayList();

          for (int j = 0; j < parmTypes.length; j++)
          {
            argList.add(parmTypes[j].getName());
          }

          Class[] exceptions = methods[i].getExceptionTypes();
          retArrayList.add(new MethodInfo(argList, exceptions));
        }
      }

      return retArrayList;
    }

    catch (Exception e)
    {
    }

    return retArrayList;
  }
}
