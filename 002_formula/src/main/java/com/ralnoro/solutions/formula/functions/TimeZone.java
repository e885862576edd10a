/*
 * Reports the daylight saving shift of the JVM's default time zone in milliseconds, or 0 for a
 * zone that never uses it.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * Auxiliary function class used by the Date and Time function classes to
 * determine the daylight saving time adjustment of the default time zone.
 */
public final class TimeZone {

	/**
	 * Returns the daylight saving time offset of the default time zone if that
	 * zone observes daylight saving time.
	 * 
	 * @return the number of milliseconds added to the time due to daylight
	 *         saving time, or 0 if the zone does not use it.
	 */
	public static int getDayLightAdjustment() {
		java.util.TimeZone tz = java.util.TimeZone.getDefault();
		// useDaylightTime asks whether the zone observes the shift at all, so the amount is
		// returned even when daylight time is not in effect today.
		if (tz.useDaylightTime()) {
			int adjustment = tz.getDSTSavings();
			return adjustment;
		}
		return 0;
	}

}
