/*
 * Lists the fixed set of fiscal year patterns offered for selection, each pairing a
 * FiscalYearPattern with an optional weekday, and builds a localized label for each pairing. ALL
 * holds fifteen instances: one monthly pattern with no day, then seven WEEKLY_LAST_DAY and seven
 * WEEKLY_NEAREST_DAY patterns, one for each weekday from Sunday to Saturday. The constructor is
 * private, so ALL is the only place instances are created.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core.calendars;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.framework.commons.time.Day;
import com.ralnoro.framework.commons.time.FiscalYearPattern;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Fiscal, or Financial, Year Patterns.  Wrapper for
 * {@link FiscalYearPattern} and {@link Day}.
 */
public final class FYPattern extends AbstractEnum {

	private static final long serialVersionUID = 1L;

	//
	// The supported patterns.
	//
	
	public static final FYPattern ALL[] = new FYPattern[] { new FYPattern(FiscalYearPattern.MONTHLY, null)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.SUNDAY)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.MONDAY)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.TUESDAY)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.WEDNESDAY)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.THURSDAY)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.FRIDAY)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_LAST_DAY, Day.SATURDAY)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.SUNDAY)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.MONDAY)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.TUESDAY)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.WEDNESDAY)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.THURSDAY)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.FRIDAY)
	                                                            , new FYPattern(FiscalYearPattern.WEEKLY_NEAREST_DAY, Day.SATURDAY) };
	
	//
	// Properties
	//
	
	private final transient FiscalYearPattern _fyp;
	/**
	 * Null only for the monthly entry; like _fyp it is transient, so neither field is written by
	 * default serialization.
	 */
	private final transient Day _day;
	
	// Constructor
	
	private FYPattern(FiscalYearPattern fyp, Day day) {
		// The enum key comes from the pattern alone, so entries that share a pattern, such as the
		// seven WEEKLY_LAST_DAY ones, pass the same key and differ only by day.
		super(fyp.getKey());
		_fyp = fyp;
		_day = day;
	}
	
	//
	// Public accessors
	//
	public FiscalYearPattern getFiscalYearPattern() {
		return _fyp;
	}
	
	public Day getDay() {
		return _day;
	}
	
	public String getLabel(Locale locale) {
		String s = getFiscalYearPattern().getLabel(locale);

		// Without a day, the pattern's label is returned as is, with no MessageFormat processing.
		if (getDay() == null)
			return s;

		// The pattern label acts as the MessageFormat template. A label such as 'Last {0} of the
		// month' with the day label 'Sunday' becomes 'Last Sunday of the month', and single quotes
		// in the label are treated as MessageFormat quoting.
		return MessageFormat.format(s, new Object[] { getDay().getLabel() });
	}
	
}
