/*
 * Static substr in two overloads, one with a start and one with an extra third int; each forwards
 * to a new v11 Substr.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Substr.
 */
public final class Substr {
  public static String substr(String x, int y) {
    return new com.ralnoro.solutions.formula.functions.v11.Substr().substr(x, y);
  }

  public static String substr(String x, int y, int z) {
    return new com.ralnoro.solutions.formula.functions.v11.Substr().substr(x, y, z);
  }
}
