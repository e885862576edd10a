/*
 * Forwards to the static v11 Dayofmonth method and returns its double result unchanged.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * The 1.0 (static) form of com.ralnoro.solutions.formula.functions.v11.Dayofmonth.
 */
public final class Dayofmonth {
  public static double dayofmonth() {
    return com.ralnoro.solutions.formula.functions.v11.Dayofmonth.dayofmonth();
  }
}
