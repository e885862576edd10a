/*
 * Trims the text and passes it to Double.parseDouble; both null and a NumberFormatException yield
 * NaN instead of an exception.
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * This class implements the conversion of a text value to a number: the number the text (blanks
 * around it aside) spells, or NaN (a missing value) for null, blank or non-numeric text.
 */
public final class Convert2double {
  public double convert2double(String x) {
    if (x == null) {
      return Double.NaN;
    }
    try {
      // Example: " 12.5 " gives 12.5, while "abc" or an all-blank text makes parseDouble throw,
      // and the result is NaN.
      return Double.parseDouble(x.trim());
    } catch (NumberFormatException e) {
      return Double.NaN;
    }
  }
}
