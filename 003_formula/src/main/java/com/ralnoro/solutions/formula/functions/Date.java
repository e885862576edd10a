/*
 * Turns the datetime count into whole days by integer division by 86400, the seconds in a day,
 * truncating toward zero.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * Whole days since the SAS date origin (January 1, 1960).
 */
public final class Date {
  public static long date() {
    return Datetime.datetime() / 86400;
  }
}
