/*
 * Static verify: each call uses a new v11 Verify, which returns the 1-based position of the first
 * character outside chars, or 0.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Verify.
 */
public final class Verify {
  public static int verify(String x, String chars) {
    return new com.ralnoro.solutions.formula.functions.v11.Verify().verify(x, chars);
  }
}
