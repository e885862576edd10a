// Stand-in for the platform's days of the week.
package com.ralnoro.framework.commons.time;

public final class Day {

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

	/** The day's name ("Sunday"). */
	public String getLabel() {
		return key.charAt(0) + key.substring(1).toLowerCase();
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
