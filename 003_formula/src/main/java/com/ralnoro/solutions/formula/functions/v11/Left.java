/*
 * Counts the leading spaces, then appends that many spaces after the rest of the text; for
 * example, "  ab" becomes "ab  ".
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * This class implements the SAS/EIS function left: left-aligns a string: its leading blanks move to the end, so the length stays the same.
 */
public final class Left {
  public String left(String x) {
    int i = 0;
    // Only ' ' counts as a blank, so a leading tab stops the scan, and an all-blank string comes
    // back unchanged.
    while (i < x.length() && x.charAt(i) == ' ') {
      i++;
    }
    StringBuffer sb = new StringBuffer(x.substring(i));
    for (int j = 0; j < i; j++) {
      sb.append(' ');
    }
    return sb.toString();
  }
}
