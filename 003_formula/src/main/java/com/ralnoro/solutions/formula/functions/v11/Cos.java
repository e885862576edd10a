/*
 * Returns the cosine of an angle given in radians, through Math.cos.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Cos {
  public double cos(double x) {
    return Math.cos(x);
  }
}
