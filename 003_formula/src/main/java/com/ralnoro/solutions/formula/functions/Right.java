/*
 * Static right: forwards to a new v11 Right, which moves trailing blanks to the front.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Right.
 */
public final class Right {
  public static String right(String x) {
    return new com.ralnoro.solutions.formula.functions.v11.Right().right(x);
  }
}
