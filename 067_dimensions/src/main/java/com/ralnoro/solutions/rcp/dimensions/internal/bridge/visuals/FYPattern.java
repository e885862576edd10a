/*
 * Closed set of fiscal-year pattern choices, each pairing a FiscalYearPattern with an optional
 * weekday. getLabel builds a localized label by filling the day into the pattern's label.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.framework.commons.time.Day;
import com.ralnoro.framework.commons.time.FiscalYearPattern;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Fiscal-year pattern [enum].
 */
final class FYPattern extends AbstractEnum {

   // Public static final members.

   public static final FYPattern[] ALL = {
      new FYPattern(FiscalYearPattern.MONTHLY, null),
      new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.SUNDAY),
      new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.MONDAY),
      new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.TUESDAY),
      new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.WEDNESDAY),
      new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.THURSDAY),
      new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.FRIDAY),
      new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.SATURDAY),
      new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.SUNDAY),
      new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.MONDAY),
      new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.TUESDAY),
      new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.WEDNESDAY),
      new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.THURSDAY),
      new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.FRIDAY),
      new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.SATURDAY),
   };

   // Private transient members.

   private final transient FiscalYearPattern _fyp;
   /**
    * Null only for the single MONTHLY entry. Each weekly pattern appears once per weekday, giving
    * fourteen weekly entries.
    */
   private final transient Day _day;

   // Constructor.

   private FYPattern(final FiscalYearPattern fyp, final Day day) {
      super(fyp.getKey());
      _fyp = fyp;
      _day = day;
   }

   // Public methods.

   public FiscalYearPattern getFiscalYearPattern() {
      return _fyp;
   }

   public Day getDay() {
      return _day;
   }

   public String getLabel(final Locale locale) {
      final String s = getFiscalYearPattern().getLabel(locale);
      // With no day, the pattern label is returned unchanged. Otherwise the label is used as a
      // MessageFormat pattern whose {0} receives the day's label; for the Friday weekly-last-day
      // entry, {0} becomes Day.FRIDAY's label. MessageFormat treats single quotes in the label as
      // quoting.
      if(getDay() == null)
         return s;
      else
         return MessageFormat.format(s, new Object[]{ getDay().getLabel() });
   }

}
