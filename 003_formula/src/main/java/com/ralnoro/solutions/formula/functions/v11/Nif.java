/*
 * Picks one of two doubles by a condition, and any nonzero int counts as true.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Nif {
  public double nif(int cond, double x, double y) {
    return nif(cond != 0, x, y);
  }

  public double nif(boolean cond, double x, double y) {
    return cond ? x : y;
  }
}
