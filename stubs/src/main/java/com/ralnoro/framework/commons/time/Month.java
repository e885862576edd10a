// Stand-in for the platform's months of the year, keyed by their English names in capitals.
package com.ralnoro.framework.commons.time;

import com.ralnoro.framework.commons.AbstractEnum;

import java.text.DateFormatSymbols;
import java.util.Locale;

public final class Month extends AbstractEnum implements PeriodType {

	private static final long serialVersionUID = 1L;

	public static final Month[] MONTHS = new Month[12];

	static {
		String[] names = DateFormatSymbols.getInstance(Locale.ENGLISH).getMonths();
		for (int i = 0; i < MONTHS.length; i++) {
			MONTHS[i] = new Month(names[i].toUpperCase(Locale.ENGLISH), i);
		}
	}

	public static final Month DECEMBER = MONTHS[11];

	private final int calendarValue;

	private Month(String key, int calendarValue) {
		super(key);
		this.calendarValue = calendarValue;
	}

	/** The java.util.Calendar value of the month (January is 0). */
	public int getCalendarValue() {
		return calendarValue;
	}

	public PeriodTypeName getName() {
		return PeriodTypeName.MONTH;
	}

	/** The month of the given key, or null. */
	public static Month getMonth(String key) {
		return (Month) getInstance(key, MONTHS);
	}

	@Override
	public String getLabel(Locale locale) {
		return DateFormatSymbols.getInstance(locale).getMonths()[calendarValue];
	}

	public String getAbbreviation(Locale locale) {
		return DateFormatSymbols.getInstance(locale).getShortMonths()[calendarValue];
	}
}
