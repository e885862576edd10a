/*
 * Raises x to the power y with Math.pow, after passing each through Z.nm.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Pow {
  public double pow(double x, double y) {
    return Math.pow(Z.nm(x), Z.nm(y));
  }
}
