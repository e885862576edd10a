package com.ralnoro.solutions.formula.functions.v11;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Returns seconds since the 1960 origin, per the comment below.
 */
public final class Datetime {
  public static long datetime() {
    // SAS datetime
    // is the number of seconds between
    // 12:00 A.M.,January 1 1960,
    // and the current date and time.
    // If the current time has milliseconds,
    // truncate the milliseconds.
    Calendar now = new GregorianCalendar();
    // Only year, month and day are reset here; the time-of-day fields stay as they are.
    now.set(now.get(Calendar.YEAR),
            now.get(Calendar.MONTH),
            now.get(Calendar.DAY_OF_MONTH));
    
    // Calendar months are zero-based, so January is Calendar.JANUARY (0).
    Calendar origin = new GregorianCalendar(1960, Calendar.JANUARY, 1, 0, 0, 0);
    
    long diff = now.getTimeInMillis() - origin.getTimeInMillis() +
      TimeZone.getDayLightAdjustment();

    // Integer division drops the milliseconds.
    return diff / 1000;
  }
}
