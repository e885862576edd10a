/*
 * Static left: forwards to a new v11 Left, which moves leading blanks to the end.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Left.
 */
public final class Left {
  public static String left(String x) {
    return new com.ralnoro.solutions.formula.functions.v11.Left().left(x);
  }
}
