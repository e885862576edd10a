/*
 * Returns the number of UTF-16 char units in x.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Length {
  public int length(String x) {
    return x.length(); 
  }
}
