// Stand-in for the platform's days of the week.
package com.ralnoro.framework.commons.time;

public final class Day implements PeriodType {

	public static final Day SUNDAY = new Day("SUNDAY");

	public static final Day MONDAY = new Day("MONDAY");

	public static final Day TUESDAY = new Day("TUESDAY");

	public static final Day WEDNESDAY = new Day("WEDNESDAY");

	public static final Day THURSDAY = new Day("THURSDAY");

	public static final Day FRIDAY = new Day("FRIDAY");

	public static final Day SATURDAY = new Day("SATURDAY");

	private static final Day[] ALL = { SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY };

	private final String key;

	private Day(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public PeriodTypeName getName() {
		return PeriodTypeName.DAY;
	}

	/** The day's name ("Sunday"). */
	public String getLabel() {
		return key.charAt(0) + key.substring(1).toLowerCase();
	}

	public String getLabel(java.util.Locale locale) {
		return java.text.DateFormatSymbols.getInstance(locale).getWeekdays()[index() + 1];
	}

	public String getAbbreviation(java.util.Locale locale) {
		return java.text.DateFormatSymbols.getInstance(locale).getShortWeekdays()[index() + 1];
	}

	private int index() {
		return java.util.Arrays.asList(ALL).indexOf(this);
	}

	/** The day of the given java.util.Calendar DAY_OF_WEEK value (Sunday is 1). */
	public static Day getDay(int dayOfWeek) {
		return ALL[dayOfWeek - 1];
	}

	/** The day of the given key, or null. */
	public static Day getDay(String key) {
		for (Day day : ALL) {
			if (day.key.equals(key)) {
				return day;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return key;
	}
}
