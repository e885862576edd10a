/*
 * Forwards to the static v11 Dayofweek method and returns its double result unchanged.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Dayofweek.
 */
public final class Dayofweek {
  public static double dayofweek() {
    return com.ralnoro.solutions.formula.functions.v11.Dayofweek.dayofweek();
  }
}
