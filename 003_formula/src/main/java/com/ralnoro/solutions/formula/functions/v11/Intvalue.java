/*
 * Truncates x toward zero; NaN gives 0, and values out of range clamp to the int limits.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Intvalue {
  public int intvalue(double x) {
    return (int) x;
  }
}
