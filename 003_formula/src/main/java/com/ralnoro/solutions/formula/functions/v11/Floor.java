/*
 * Rounds x down to the nearest whole number, still as a double.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Floor {
  public double floor(double x) {
    return Math.floor(x);
  }
}
