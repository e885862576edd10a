/*
 * Returns x in lower case, using the rules of the default locale.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Lowcase {
  public String lowcase(String x) {
    return x.toLowerCase();
  }
}
