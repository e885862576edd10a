/*
 * Returns today's day of the month, 1 to 31, from a default-zone GregorianCalendar, as a double.
 */
package com.ralnoro.solutions.formula.functions.v11;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class Dayofmonth {
  public static double dayofmonth() {
    Calendar date = new GregorianCalendar();
    return date.get(Calendar.DAY_OF_MONTH);
  }
}
