/*
 * Picks one of two strings by a condition, and any nonzero int counts as true.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Cif {
  public String cif(int c, String x, String y) {
    return cif(c != 0, x, y);
  }
  public String cif(boolean c, String x, String y) {
    return c ? x : y;
  }
}
