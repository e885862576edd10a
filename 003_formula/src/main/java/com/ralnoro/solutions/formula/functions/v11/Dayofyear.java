/*
 * Returns today's day of the year as a double, from 1 for January 1 up to 365 or 366.
 */
package com.ralnoro.solutions.formula.functions.v11;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class Dayofyear {
  public static double dayofyear() {
    Calendar date = new GregorianCalendar();
    return date.get(Calendar.DAY_OF_YEAR);
  }
}
