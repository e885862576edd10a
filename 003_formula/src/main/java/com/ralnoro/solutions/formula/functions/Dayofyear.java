/*
 * Forwards to the static v11 Dayofyear method and returns its double result unchanged.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Dayofyear.
 */
public final class Dayofyear {
  public static double dayofyear() {
    return com.ralnoro.solutions.formula.functions.v11.Dayofyear.dayofyear();
  }
}
