/*
 * Returns x with its chars in reverse order; an empty string comes back unchanged.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Reverse {
  public String reverse(final String x) {
    int len = x.length();
    if (len > 0) {
      char[] rev = new char[len];
      // i walks forward while j walks back, so the char at i lands at len-1-i.
      for (int i=0, j=len-1; j>=0; i++, j--) {
        rev[j] = x.charAt(i);
      }
      return new String(rev);
    }
    return x;
  }
}
