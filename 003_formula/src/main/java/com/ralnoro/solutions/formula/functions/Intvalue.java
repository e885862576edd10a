/*
 * Static intvalue: creates a v11 Intvalue for each call and returns its int result unchanged.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Intvalue.
 */
public final class Intvalue {
  public static int intvalue(double x) {
    return new com.ralnoro.solutions.formula.functions.v11.Intvalue().intvalue(x);
  }
}
