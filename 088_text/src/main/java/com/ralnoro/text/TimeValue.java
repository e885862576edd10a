/*
 * Formats SAS time values, counted in seconds, into TIME, HHMM, MMSS and HOUR layouts and into
 * AM/PM or locale-driven time text. format(double) picks one of two paths from the base format
 * name. TIMEAMPM and NLTIM* values are rendered through a Java date pattern by formatValue, and
 * their fraction is then inserted by hand. The other names are built from integer arithmetic in
 * the formatXXX helpers, which share the tb1–tb3 scratch buffers. Each helper rounds to the
 * decimal places that fit the width, rebuilds its leading field after a rounding carry, and writes
 * asterisks when that field alone overflows. getDefinedFormats builds the table of entries with
 * their width ranges and patterns.
 */
package com.ralnoro.text;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * This class implements the SAS time value formats. It is capable of producing all
 * of the following formats.
 * <ul>
 * <li> HHMMw.d
 * <li> HOURw.d
 * <li> MMSSw.d
 * <li> TIMEw.d
 * <li> TIMEAMPMw.d
 * <li> NLTIMEw.d
 * <li> NLTIMAPw.d
 * </ul>
 */

class TimeValue extends SASDateTimeFormat {

  /** 
   * Empty constructor for dynamic use
   */
  protected TimeValue(){}

  /** value representing total number of seconds in an hour */
  private static int SECONDS_PER_HOUR = 3600;
  /** String array used for format names */
  private static String TIMEAMPM = "TIMEAMPM", NLTIM = "NLTIM";
  /** Table of formats for this class */
  private static Object[] timeValueFormats;
  /**
   * string buffers used in formating TIME, HHMM, MMSS & HOUR
   */
  StringBuffer tb1 = new StringBuffer(10);
  /**
   * tb1, tb2 and tb3 are shared scratch buffers reused by every formatXXX call, so one instance
   * must not format from two threads at once, and the buffers are cleared at the start of each
   * call.
   */
  StringBuffer tb2 = new StringBuffer(10);
  /**
   * formatTIME uses all three buffers, formatMMSS and formatHHMM use tb1 and tb2, and formatHOUR
   * uses only tb1.
   */
  StringBuffer tb3 = new StringBuffer(10);

  // ================================************************================================
  // override method required in order to separate date portion from time
  // portion

  /**
   * Formats a Java date by converting it to a SAS time value first.
   */
  @Override
public  StringBuffer format(Date value) {
    // The Java date is reduced to a SAS time value and then goes through the double path, so the
    // format name is checked there.
    return format(SASDateTimeFormat.javaDateToSASTime(value.getTime()));
  }

  // override original method if decimal value was specified
  /**
   * @see com.ralnoro.text.SASDateTimeFormat#format(double)
   */
  @Override
public StringBuffer format(double date) {
    StringBuffer result = null;
    // The base name picks the layout, and width is the full field size that each branch trims to
    // and that leading blanks fill out.
    String formatName = info.getBaseFormat();
    int width = info.getWidth();
    // TIMEAMPM and names starting with NLTIM are built by a date pattern; every other name is
    // assembled by hand in the formatXXX helpers.
    if(formatName.equals(TIMEAMPM) || formatName.startsWith(NLTIM)) {
      // round up the time value to the decimal width of the given format
      // the default behaviour is not to round
      // this behaviour is then modified for these cases
      double rdate = round(date,info.isDecimalWidthSupported()?info.getDValue():0);
      // Rounding is applied to the seconds before conversion, so the date pattern prints the
      // already rounded time.
      result = formatValue(SASDateTimeFormat.SASTimeToJavaDate(rdate),false);
      // the right most character represent hour , second before is for the
      // minutes
      // while the third last is for the seconds were only one decimal place
      // is needed
      // the third last and the second last should be replaces with a space
      if(result.length() > width) {
        // This runs only when the pattern output is wider than the field. The two chars at the end
        // move left over the ":ss" span, so a line ending in ":ss AM" becomes " AM" and the total
        // length shrinks by three.
        int rlength = result.length();
        // Worked case: "12:34:56 PM" from the width-10 pattern has rlength 11. Index 5 becomes '
        // ', indexes 6 and 7 take 'P' and 'M', and cutting to length 8 leaves "12:34 PM".
        result.setCharAt(rlength - 6, ' ');
        result.setCharAt(rlength - 5, result.charAt(rlength - 2));
        result.setCharAt(rlength - 4, result.charAt(rlength - 1));
        result.setLength(rlength - 3);
      }
      // check for if the given width is greater than the default width supported
      // this indicates that there's room for decimal values
      if (info.isDecimalWidthSupported() && width > info.getDefaultWidth()) {
        // we know how far we can go with the decimal width
        int dvalue = info.getDValue();
        // it is possible that with the given decimal width the maximum width
        // is exceeded, here a trimming of the decimal width is carried
        if (result.length() + dvalue + 1 > width) {
          //adjust the dValue
          dvalue = width - (result.length() + 1);
          // redo the rounding for the new decimal width
          rdate = round(date, dvalue);
          // as with the previous time, no decimal rounding should be carried out
          result = formatValue(SASDateTimeFormat.SASTimeToJavaDate(rdate),false);
        }
        // A zero here means the trimmed decimal width left no room, and the pattern text is kept
        // with no fraction.
        if (dvalue > 0) {
          // this should only get carried out if the given dValue is not 0
          double v2 = Math.floor(rdate);
          // decimal portions are processed separately
          v2 = round(rdate - v2, dvalue);
          // get string representation of the decimal portion by ignoring
          // characters before the "."
          String decimal = BigDecimal.valueOf(v2).toPlainString();
          // The plain string form avoids scientific notation for small values, so the digits
          // after '.' are the plain fraction.
          int startAt = decimal.indexOf('.');
          if (startAt != -1) {
            // For v2 = 0.25 and dvalue 3 the plain string is "0.25", so decimal becomes "25" and
            // is later padded to "250".
            decimal = decimal.substring(startAt + 1, decimal.length());
            // and with the new cropped string, pick those with a substring of
            // decimal width
            //however only do this if required dwidth is less than that available
            if (dvalue < decimal.length()) {
              // This cut truncates rather than rounds; the rounding was already done by
              // round(rdate - v2, dvalue).
              decimal = decimal.substring(0, dvalue);
            }
            // add the last item in the result to the decimal values.
            int insertIndex = result.length() - 1;
            // The fraction goes after the last digit, so that it lands before a trailing " AM"/"
            // PM" marker rather than at the end.
            while (!Character.isDigit(result.charAt(insertIndex))) {
              // In "1:05 PM" the scan starts at index 6 and stops at index 3 on the '5'.
              insertIndex--;
            }
            // Continuing that case, inserting at index 4 gives "1:05.250 PM" once the trailing
            // zero is added.
            result.insert(insertIndex+1, "." + decimal);
            // This pads with zeros when the double string had fewer digits than dvalue, e.g. 0.5
            // with dvalue 3 gives ".500".
            insertTrailingZeros(result, dvalue - decimal.length());
          }
        }
      }
    }
    else {
      // Decimal formats for all formats except TIMEAMPM and NLTIM*
      double rdate = date;
      // With no decimal support the value is rounded to whole seconds here, so the helpers see an
      // integral value.
      if (!info.isDecimalWidthSupported()) {
        // After this rounding the helpers' integer casts no longer drop a half second or more. For
        // example, 59.6 becomes 60 and MMSS prints 1:00 rather than 0:59.
        rdate = round(rdate, 0);
      }
      // The second letter of the name is enough to tell the formats apart: hOur, hHmm, mMss, tIme.
      // An 'L' is also sent to TIME. Any other name leaves the result null.
      switch (formatName.charAt(1)) {
      case 'O': // HOUR
      case 'o': // HOUR
        result = formatHOUR(rdate, width);
        break;
      case 'H': // HHMM
      case 'h': // HHMM
        result = formatHHMM(rdate, width);
        break;
      case 'M': // MMSS
      case 'm': // MMSS
        result = formatMMSS(rdate, width);
        break;
      case 'I': // TIMEw.d
      case 'i': // TIMEw.d
      case 'L': // TIMEw.d
      case 'l': // TIMEw.d
        result = formatTIME(rdate, width);
        break;
      default:
        break;
      }

    }
    // any and all decimal formatting is carried out by now
    insertLeadingBlanks(result);
    // The leading blanks fill the result out to the field width.
    return result;
  }

  /**
   * Calculate the value of TIME
   * 
   * @param value
   *          the SAS time value being formatted.
   * @param width
   *          the initial total width of the output
   */
  private StringBuffer formatTIME(double value, int width) {
    // The integer part defines HOUR(H) portion of TIME; the value is rounded
    // according to the decimal width that fits
    StringBuffer result = new StringBuffer(25);

    /**
     * Buffers for the minutes, seconds and fraction parts
     */
    StringBuffer mbuf = tb1, sbuf = tb2, fbuf = tb3;

    // The hour is taken from the unrounded value first, only so its digit count can size the room
    // left for decimals.
    result.append( ((int) value) / SECONDS_PER_HOUR);
    // These shared buffers may still hold text from the previous call on this instance. Only
    // result is a fresh buffer that the caller keeps.
    mbuf.setLength(0); // remove any items try to guarantee a fresh start.
    sbuf.setLength(0);
    fbuf.setLength(0);
    // check whether or not we'll need to split the required width of this format
    // with the decimal value
    if (info.isDecimalWidthSupported()) {
      // this is the initial value of dValue
      int availableDecimalWidth = 0;
      // The 7 characters are ":MM:SS."; e.g. width 12 and a 2-digit hour leaves 12-(2+7)=3 decimal
      // places.
      availableDecimalWidth = width - (result.length() + 7); //7 refers to the number of characters in :MM:SS.

      // Even with no room for decimals the value is rounded to whole seconds. For example, 59.7
      // becomes 60 and prints as 0:01:00 instead of 0:00:59.
      if (availableDecimalWidth > 0) {
        value = round(value, Math.min(availableDecimalWidth,info.getDValue()));
      } else {
        value = round(value, 0);
      }
      // the hour part is recomputed from the rounded value
      result.setLength(0);
      // Rounding can carry into a new hour, e.g. 3599.96 to one place becomes 3600.0, so the hour
      // text is rebuilt.
      result.append( ((int) value) / SECONDS_PER_HOUR);
      // the decimal portion is added including .
      if (availableDecimalWidth > 0) {
        // The room is measured again because the rebuilt hour may have one more digit.
        availableDecimalWidth = (width - (result.length() + 7));
        // For width 12, a one-digit hour and d = 2, the room is 12-(1+7) = 4, so min(4, 2) gives 2
        // places.
        int decimalWidth = Math.min(availableDecimalWidth,info.getDValue());
        // The fraction is printed as "0.xyz" and shifted left by two to drop the "0.", with zeros
        // padding it out to decimalWidth.
        fbuf.append(BigDecimal.valueOf(round(value - (int) value, decimalWidth)).toPlainString());
        // Example: "0.25" with decimalWidth 3 becomes "2525" after two shifts. The third slot,
        // past the source digits, gets '0', and the later cut to length 3 leaves "250".
        for (int i = 0; i < decimalWidth; i++) {
          if (i + 2 < fbuf.length()) {
            fbuf.setCharAt(i, fbuf.charAt(i + 2));
          } else {
            fbuf.setCharAt(i, '0');
          }
        }
        fbuf.setLength(decimalWidth);
        // note that fbuf never receives an ending period
      }
    }
    // The parts come from the integer seconds after rounding. For example, 3725.4 gives minutes
    // 125/60 = 2 and seconds 5, which end up as "02" and "05".
    mbuf.append( ((int) value) % SECONDS_PER_HOUR / 60);
    // Single digits are padded to two, so 5 becomes "05" and the layout stays fixed-width.
    if (mbuf.length() == 1) {
      mbuf.insert(0, '0');
    }
    //work on seconds below
    sbuf.append( ((int) value) % SECONDS_PER_HOUR % 60);
    if (sbuf.length() == 1) {
      sbuf.insert(0, '0');
    }
    // Proceed and see if the result of this is less than the minimum allowable width specified
    if (result.length() > width) {
      // The hour alone already overflows the width, so the whole field becomes asterisks.
      asteriskArray(result);
    } else if (result.length() + sbuf.length() + 1 <= width) {
      // if its ok all available space is used up if possible
      result.append(':');
      // The outer test admits the minutes using sbuf's length; both buffers are two characters, so
      // this matches testing mbuf.
      result.append(mbuf);
      // Parts are added only while they fit, so a narrow width drops seconds, then minutes, rather
      // than overflowing.
      if (result.length() + sbuf.length() + 1 <= width) {
        // Example: width 5 with hour "1" fits ":02" to give "1:02". Adding ":05" would need 7
        // characters, so the seconds are left out.
        result.append(':');
        result.append(sbuf);
        // The fraction needs one more slot for '.', and if it does not fit it is dropped whole
        // rather than shortened.
        if (fbuf.length() > 0 && result.length() + fbuf.length() + 1 <= width) {
          result.append('.');
          result.append(fbuf);
        }
      }
    }
    return result;
  }

  /**
   * Calculate the value of MMSS
   * 
   * @param value
   *          the SAS time value being formatted.
   * @param width
   *          the initial total width of the output
   */
  private StringBuffer formatMMSS(double value, int width) {
    StringBuffer result = new StringBuffer(25);
    // The integer part defines MM(M) portion of MMSS
    // the value is rounded according to the decimal width that fits,
    // as is the case with TIME above  
    /**
     * Buffers for the seconds and fraction parts
     */
    StringBuffer sbuf = tb1, fbuf = tb2;
    int minutes = 0;
    // Minutes are not capped at 60, so 3725 seconds print with 62 minutes.
    minutes = ((int) value) / 60;
    result.append(minutes);
    sbuf.setLength(0);
    fbuf.setLength(0);
    // check whether or not we'll need to split the required width of this format
    // with the decimal value
    if (info.isDecimalWidthSupported()) {
      int availableDecimalWidth = 0;
      // The 4 characters are ":SS."; e.g. width 8 and 2 minute digits leave 2 decimal places.
      availableDecimalWidth = (width - (result.length() + 4));
      if (availableDecimalWidth > 0) {
        value = round(value, Math.min(availableDecimalWidth, info.getDValue()));
      } else {
        value = round(value, 0);
      }
      // Example: 59.96 rounded to one place becomes 60.0, so the rebuilt minute text is "1" and
      // the output reads 1:00.0.
      minutes = ((int) value) / 60;
      result.setLength(0);
      // Rounding can push the value into the next minute, so the minute text is rebuilt.
      result.append(minutes);
      // ensure there is an available decimal width 
      if (availableDecimalWidth > 0) {
        // The room is measured again after the rebuild, so an extra minute digit leaves one fewer
        // decimal place.
        availableDecimalWidth = (width - (result.length() + 4));
        int decimalWidth = Math.min(availableDecimalWidth, info.getDValue());
        // The fraction is rounded again because subtracting the integer part from a double can
        // leave tiny binary remainders.
        fbuf.append(BigDecimal.valueOf(round(value - (int) value, decimalWidth)).toPlainString());
        for (int i = 0; i < decimalWidth; i++) {
          if (i + 2 < fbuf.length()) {
            fbuf.setCharAt(i, fbuf.charAt(i + 2));
          } else {
            fbuf.setCharAt(i, '0');
          }
        }
        fbuf.setLength(decimalWidth);
        // note that fbuf never receives an ending period
      }
    }
    // work on seconds below
    sbuf.append( ((int) value) % 60);
    if (sbuf.length() == 1) {
      sbuf.insert(0, '0');
    }

    // The field fills with asterisks when the minutes alone are wider than the width.
    if (result.length() > width) {
      asteriskArray(result);
    } else if (result.length() + sbuf.length() + 1 <= width) {
      // Without room for ":SS" the output is the minutes alone, and the fraction is only tried
      // once the seconds are in.
      result.append(':');
      result.append(sbuf);
      if (fbuf.length() > 0 && result.length() + fbuf.length() + 1 <= width) {
        result.append('.');
        result.append(fbuf);
      }
    }
    return result;
  }

  /**
   * Calculate the value of HOUR
   * 
   * @param value
   *          the SAS time value being formatted.
   * @param width
   *          the initial total width of the output
   */
  private StringBuffer formatHOUR(double value, int width) {
    // The integer part defines HH portion of the HOUR
    // the fractional part of this is used for rounding tasks

    StringBuffer result = new StringBuffer(25);
    StringBuffer fractionBuffer = tb1;
    // The hour count comes from the truncated value. For example, 5400.0 gives 1 hour with 1800
    // seconds left over.
    int hours = (int) value / SECONDS_PER_HOUR;
    // The remainder keeps the fractional seconds, since % on a double is not truncated.
    double fraction = value % SECONDS_PER_HOUR;

    result.append(hours);

    fractionBuffer.setLength(0);

    if (info.isDecimalWidthSupported()) {
      // The leftover seconds become a part of an hour, so 1800 becomes 0.5.
      fraction = fraction / SECONDS_PER_HOUR;
      // The 1 is the '.' after the hour digits.
      int availableDecimalWidth = (width - (result.length() + 1));
      // Example: width 4 with a one-digit hour leaves 4-(1+1) = 2 places.
      if (availableDecimalWidth > 0) {
        //determine the maximum possible decimal width available
        int decimalWidth = Math.min(availableDecimalWidth, info.getDValue());
        // the fraction is rounded accordingly, to ensure 1.97 hours is recorded as 2 hours
        fraction = round(fraction, decimalWidth);
        //ensure that the value has not been rounded to 1
        if (fraction == 1) {
          // Example: 35999 seconds is 9 hours plus 0.9997, which rounds to 1.0 at two places. The
          // hour becomes 10, the re-capped width drops to one place, and the output is "10.0".
          hours++;
          result.setLength(0);
          result.append(hours);
          availableDecimalWidth = width - (result.length() + 1);
          decimalWidth = Math.min(availableDecimalWidth, decimalWidth);
          for (int i = 0; i < decimalWidth; i++) {
            fractionBuffer.append('0');
          }
        } else {
          // For 0.25 with decimalWidth 3, the digits 2 and 5 are taken after "0." and a padded 0
          // follows, giving ".250".
          String temp = BigDecimal.valueOf(fraction).toPlainString();
          for (int i = 0; i < decimalWidth; i++) {
            // The fraction string is read from after its "0." prefix, with zeros padding any short
            // tail.
            if (i + 2 < temp.length()) {
              fractionBuffer.append(temp.charAt(i + 2));
            } else {
              fractionBuffer.append('0');
            }
          }
        }
      } else if (fraction >= 0.5) {
        // no room for decimals, so the hour is rounded at half an hour
        ++hours;
      }
    } else {
      // in this case where there is no ,decimal value
      // simply consider rounding using half the hour
      if (fraction >= 1800) {// i.e 30 minutes x 60 seconds 
        // In this branch fraction is still in seconds. For example, 5400 seconds leaves 1800 and
        // prints 2.
        ++hours;
      }
    }
    // The hour is written again because the carry may have raised it.
    result.setLength(0);
    result.append(hours);
    // acknowledge whether or not this value meets the minimum requirements for
    // return, otherwise return asterisks.
    if (result.length() > width) {
      asteriskArray(result);
    } else if (fractionBuffer.length() > 0) {
      result.append('.');
      result.append(fractionBuffer);
    }
    return result;
  }

  /**
   * Calculate the value of HHMM
   * 
   * @param value
   *          the SAS time value being formatted.
   * @param width
   *          the initial total width of the output
   */
  private StringBuffer formatHHMM(double value, int width) {
    StringBuffer result = new StringBuffer(25);
    // The integer part defines HH portion of hhmm
    // the calculations here round up according to the decimal provided
    /**
     * Buffers for the minutes and fraction parts
     */
    StringBuffer mbuf = tb1, fbuf = tb2;
    int hours = 0, minutes = 0;

    hours = ((int) value) / SECONDS_PER_HOUR;
    // Example: 3725 seconds gives hours 1, minutes 125/60 = 2 and fraction 5 seconds.
    minutes = ( ((int) value) % (SECONDS_PER_HOUR)) / 60;
    // The seconds within the minute, 0 to 59, get rounded into minutes later.
    double fraction = ( ((int) value) % (SECONDS_PER_HOUR)) % 60;
    // proceed as in previous method
    result.append(hours);
    mbuf.setLength(0);
    fbuf.setLength(0);

    if (info.isDecimalWidthSupported()) {
      // The 4 counts ":MM." after the hour digits in the hh:mm.f layout.
      int temp = width - (result.length() + 4);
      int availableDecimalWidth = Math.min(temp,Integer.MAX_VALUE);
      if (availableDecimalWidth > 0) {
        // The fraction is now part of a minute, 0 to 1.
        fraction = fraction / 60;
        // for decimal 1 to show that more rounding beyond the seconds is
        // needed.
        fraction = round(fraction, Math.min(availableDecimalWidth,info.getDValue()));
        // Rounding to 1 carries into the minute, and the minute can carry into the hour.
        if (fraction == 1) {
          // Example: 3599 seconds at one place gives 59/60, which rounds to 1.0. The minutes reach
          // 60 and wrap to 0 while the hour becomes 1, so the output is 1:00.0.
          if ( ++minutes == 60) {
            minutes = 0;
            hours++;
          }
          fraction = 0;
        }
      }
    }

    // ensure values rounded up
    if (fraction >= 30) {
      // fraction is still in whole seconds only when no decimal places were taken, so only then
      // can it reach 30. For example, 3570 seconds is 59 minutes plus 30, which becomes 1:00.
      if ( ++minutes == 60) {
        ++hours;
        minutes = 0;
      }
    }
    result.setLength(0);
    result.append(hours);

    mbuf.append(minutes);
    if (mbuf.length() == 1) {
      mbuf.insert(0, '0');
    }

    if (result.length() > width) {
      asteriskArray(result);
    } else if (result.length() + mbuf.length() + 1 <= width) {
      result.append(':');
      result.append(mbuf);
      // The room left after "hh:mm" and the '.' sets the decimal places, capped at the format's d
      // value.
      int decimalWidth = Math.min(width - (result.length() + 1), info.getDValue());
      // decimalWidth is zero or negative when hh:mm already fills the width, and then no '.' is
      // written.
      if (info.isDecimalWidthSupported() && decimalWidth > 0) {
        fbuf.setLength(0);
        // The fraction is printed as "0.xy"; the shift below drops the "0." and pads with zeros.
        fbuf.append(fraction);
        for (int i = 0; i < decimalWidth; i++) {
          if (i + 2 < fbuf.length()) {
            fbuf.setCharAt(i, fbuf.charAt(i + 2));
          } else {
            fbuf.setCharAt(i, '0');
          }
        }
        fbuf.setLength(decimalWidth);
        // note that fbuf never receives an ending period
        result.append('.');
        result.append(fbuf);
      }
    }
    return result;
  }

  /**
   * Create field with asterisk characters in case of width overflow.
   * @param result the StringBuffer to be filled with asterisk characters.
   */
  private void asteriskArray(StringBuffer result) {
    // The buffer is cleared first so the digits written earlier do not stay in front of the
    // asterisks.
    result.setLength(0);
    // The asterisks fill the format's declared width, not the width passed to the caller.
    int width = info.getWidth();
    for (int i = 0; i < width; i++) {
      result.append('*');
    }
  }

  /**
   * Returns a description of formats supported by this class, with the
   * default locale's resources.
   * @return an array of FormatDescription objects that lists the formats this
   *         class can handle.
   */
  static Object[] getDefinedFormats() {
    Locale locale = Locale.getDefault();
    Vector temp = new Vector(5, 1);
    // The class name is stored in each entry beside its format name.
    String className = TimeValue.class.getName();
    // HHMMw.d support
    // ------------------------------------------------
    SASFormatEntry entry = new SingleEntry("HHMMw.d", className);
    // Each addPattern call gives a width range; the trailing true appears to mark the default
    // range for the entry.
    entry.addPattern(5, 20, null, true);
    // HHMM, MMSS and TIME each add a narrow range below their default range, so widths down to 2
    // are accepted.
    entry.addPattern(2, 4, null);
    // The fixed formats use Locale.US, while the NL entries below use the default locale read at
    // the top of this method.
    entry.setFormatLocale(Locale.US);
    temp.addElement(entry);
    // HOURw.d support
    // ------------------------------------------------
    entry = new SingleEntry("HOURw.d", className);
    entry.addPattern(2, 20, null, true);
    entry.setFormatLocale(Locale.US);
    temp.addElement(entry);
    // MMSSw.d support
    // ------------------------------------------------
    entry = new SingleEntry("MMSSw.d", className);
    entry.addPattern(5, 20, null, true);
    entry.addPattern(2, 4, null);
    entry.setFormatLocale(Locale.US);
    temp.addElement(entry);
    // TIMEw.d support
    // ------------------------------------------------
    entry = new SingleEntry("TIMEw.d", className);
    entry.addPattern(8, 20, null, true);
    entry.addPattern(2, 7, null);
    entry.setFormatLocale(Locale.US);
    temp.addElement(entry);
    // TIMEAMPMw.d support
    // ------------------------------------------------
    entry = new SingleEntry("TIMEAMPMw.d", className);
    // Narrow TIMEAMPM widths use shorter patterns, dropping seconds, then minutes, and at the
    // least only the AM/PM marker.
    entry.addPattern(11, 20, "h:mm:ss a", true);
    entry.addPattern(2, 4, "a");
    entry.addPattern(5, 6, "h a");
    entry.addPattern(7, 9, "h:mm a");
    // Width 10 still uses the full seconds pattern. A two-digit hour then makes the output 11
    // characters, which is why format(double) squeezes out ":ss" when the output exceeds the
    // width.
    entry.addPattern(10, 10, "h:mm:ss a");
    entry.setFormatLocale(Locale.US);
    temp.addElement(entry);
    // NLTIMEw. Locale support
    // ------------------------------------------------
    entry = new SingleEntry("NLTIMEw.d", className);
    // set the locale
    entry.setFormatLocale(locale);
    // The NL formats take their pattern from a locale resource key, not a fixed pattern string.
    entry.addResourceString(20, 200, "t", true);
    entry.addResourceString(10, 20, "t");
    temp.addElement(entry);
    // NLTIMAPw. Locale support
    // ------------------------------------------------
    entry = new SingleEntry("NLTIMAPw.d", className);
    // set the locale
    entry.setFormatLocale(locale);
    // Both NLTIMAP ranges are passed true, while every other entry passes true for only one range.
    entry.addResourceString(10, 200, "t_ap", true);
    entry.addResourceString(4, 10, "t_ap", true);
    temp.addElement(entry);
    // Return the array of valid formats for this class.
    // ------------------------------------------------
    timeValueFormats = new Object[temp.size()];
    // The static table is overwritten each call, so the last locale asked for wins.
    temp.copyInto(timeValueFormats);
    return timeValueFormats;
  }
}
