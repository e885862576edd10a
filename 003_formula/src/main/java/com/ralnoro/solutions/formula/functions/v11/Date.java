/*
 * Returns the parent package's Datetime value divided by 86400, with the remainder dropped.
 */
package com.ralnoro.solutions.formula.functions.v11;

public final class Date {
  public long date() {
    return com.ralnoro.solutions.formula.functions.Datetime.datetime() / 86400;
  }
}
