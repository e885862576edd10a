/*
 * Static nif in two overloads, one taking an int condition and one a boolean; both create a v11
 * Nif for each call and pass the three arguments through unchanged.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Nif.
 */
public final class Nif {
  public static double nif(int cond, double x, double y) {
    return new com.ralnoro.solutions.formula.functions.v11.Nif().nif(cond, x, y);
  }

  public static double nif(boolean cond, double x, double y) {
    return new com.ralnoro.solutions.formula.functions.v11.Nif().nif(cond, x, y);
  }
}
