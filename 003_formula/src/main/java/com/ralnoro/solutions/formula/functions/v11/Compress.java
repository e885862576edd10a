/*
 * Keeps each character of x whose indexOf in chars is negative, copying the kept characters in
 * order into a buffer presized to x's length.
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * This class implements the SAS/EIS function compress: removes characters from a string: blanks, or every character of the second argument.
 */
public final class Compress {
  public String compress(String x) {
    // The one-argument form removes only the space character; tabs and other whitespace are kept.
    return compress(x, " ");
  }

  public String compress(String x, String chars) {
    // A null x or chars throws NullPointerException; an empty chars keeps every character.
    StringBuffer sb = new StringBuffer(x.length());
    for (int i = 0; i < x.length(); i++) {
      if (chars.indexOf(x.charAt(i)) < 0) {
        sb.append(x.charAt(i));
      }
    }
    return sb.toString();
  }
}
