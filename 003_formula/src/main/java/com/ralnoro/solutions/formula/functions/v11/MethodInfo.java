package com.ralnoro.solutions.formula.functions.v11;

import java.util.ArrayList;

/**
 * MethodInfo is used to return information about a method in a class.
 *    It contains the argList of data types and the exception
 *    classes.
 *    
 */
public class MethodInfo {
  // List of parameters
  private ArrayList argList = null;
  /**
   * Holds the array as given; it is not copied.
   */
  private Class[] exceptionArray = null;

  /**
   * Constructor
   * @param l ArrayList - argument list
   * @param e Class[] - array of exceptions
   */
  public MethodInfo(ArrayList l, Class[] e) {
    argList = l;
    exceptionArray = e;
  }

  /**
   * getArgList - returns an arrayList of data types
   * @return ArrayList - array list of data types
   */
  public ArrayList getArgList() {
    // Index 0 holds the return type name; the parameter type names follow.
    return argList;
  }

  /**
   * getExceptionArray - returns an array of exception types
   * @return Class[] - array of exception types
   */
  public Class[] getExceptionArray() {
    return exceptionArray;
  }
}
