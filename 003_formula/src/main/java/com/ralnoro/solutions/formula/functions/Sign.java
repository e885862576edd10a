/*
 * Static sign: forwards the value to a new v11 Sign and returns its double result.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Sign.
 */
public final class Sign {
  public static double sign(double x) {
    return new com.ralnoro.solutions.formula.functions.v11.Sign().sign(x);
  }
}
