/*
 * Returns the natural log; zero gives negative infinity, and negatives give NaN.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Log {
  public double log(double x) {
    return Math.log(x);
  }
}
