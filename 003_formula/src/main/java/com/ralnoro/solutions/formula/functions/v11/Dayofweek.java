/*
 * Returns today's weekday as a double, from Sunday as 1 to Saturday as 7.
 */
package com.ralnoro.solutions.formula.functions.v11;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class Dayofweek {
  public static double dayofweek() {
    return new GregorianCalendar().get(Calendar.DAY_OF_WEEK);
  }
}
