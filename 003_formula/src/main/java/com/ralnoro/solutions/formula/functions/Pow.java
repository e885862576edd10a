/*
 * Static pow: forwards both operands to a new v11 Pow and returns its result.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Pow.
 */
public final class Pow {
  public static double pow(double x, double y) {
    return new com.ralnoro.solutions.formula.functions.v11.Pow().pow(x, y);
  }
}
