package com.ralnoro.solutions.itms.slm.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <dl>
 *  <dh>Abstract:</dh>
 *  <dd>DatetimeTranslator is a simple converter for Date related tasks.<BR>
 * </dl>
 * 
 */
public class DatetimeTranslator {
  /**
   * Parse String returned by server for Date related data to a Java java.util.Date.
   * If string can't be parsed into a date then Null will be returned.
   */
  public static Date getDate(String dateString) {
    Date date;
    // A new formatter is created on each call because SimpleDateFormat is not thread-safe. The
    // pattern starts with a space, so input must begin with one. Locale.US fixes the month
    // abbreviation, for example " 05JAN2004:13:45:00".
    SimpleDateFormat sdf = new SimpleDateFormat(" ddMMMyyyy:HH:mm:ss", Locale.US);
    // Parsing with a ParsePosition returns null on failure instead of throwing. A null string is
    // not accepted.
    date = sdf.parse(dateString, new ParsePosition(0));
    
    return date;
  };
  
  /**
   * Returned a String representing the passed in date in native SLM/ITRM format.
   * If date is null, then a blank String (length = 0) will be returned.
   */
  public static String getString(java.util.Date date) {
    String dateString;
    if (null == date )
      dateString = "";
    else {
      // Produces the same leading-space pattern that getDate expects, so a date round-trips to the
      // second. Milliseconds are dropped.
      SimpleDateFormat sdf = new SimpleDateFormat(" ddMMMyyyy:HH:mm:ss", Locale.US);
      dateString = sdf.format(date);
    }
    return dateString;
  }
}
