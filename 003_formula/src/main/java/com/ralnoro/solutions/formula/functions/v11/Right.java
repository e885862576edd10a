/*
 * Finds where the trailing spaces start, writes that many spaces, then the text before them; for
 * example, "ab  " gives "  ab". Only ' ' counts as a blank, and an all-blank string comes back
 * unchanged.
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * This class implements the SAS/EIS function right: right-aligns a string: its trailing blanks move to the front, so the length stays the same.
 */
public final class Right {
  public String right(String x) {
    int i = x.length();
    while (i > 0 && x.charAt(i - 1) == ' ') {
      i--;
    }
    StringBuffer sb = new StringBuffer();
    for (int j = i; j < x.length(); j++) {
      sb.append(' ');
    }
    return sb.append(x.substring(0, i)).toString();
  }
}
