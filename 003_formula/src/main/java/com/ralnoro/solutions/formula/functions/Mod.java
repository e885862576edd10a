/*
 * Static mod: creates a v11 Mod for each call and returns its double result as is.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Mod.
 */
public final class Mod {
  public static double mod(double x, double y) {
    return new com.ralnoro.solutions.formula.functions.v11.Mod().mod(x, y);
  }
}
