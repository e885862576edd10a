/*
 * Static reverse: forwards the string to a new v11 Reverse and returns its result.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Reverse.
 */
public final class Reverse {
  public static String reverse(String x) {
    return new com.ralnoro.solutions.formula.functions.v11.Reverse().reverse(x);
  }
}
