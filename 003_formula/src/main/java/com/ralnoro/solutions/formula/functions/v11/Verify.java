/*
 * Returns i + 1 for the first character of x that does not occur in chars; for example,
 * verify("aab", "a") is 3, and an empty x gives 0.
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * This class implements the SAS/EIS function verify: the first position (from 1) in a string of a character that is not in the second argument; 0 when every character is.
 */
public final class Verify {
  public int verify(String x, String chars) {
    for (int i = 0; i < x.length(); i++) {
      if (chars.indexOf(x.charAt(i)) < 0) {
        return i + 1;
      }
    }
    return 0;
  }
}
