/*
 * Scans x from left to right and returns i + 1 for the first character found in chars; for
 * example, indexc("abc", "cb") returns 2, and an empty x returns 0.
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * This class implements the SAS/EIS function indexc: the first position (from 1) in a string of any character of the second argument; 0 when none occurs.
 */
public final class IndexC {
  public int indexc(String x, String chars) {
    for (int i = 0; i < x.length(); i++) {
      if (chars.indexOf(x.charAt(i)) >= 0) {
        return i + 1;
      }
    }
    return 0;
  }
}
