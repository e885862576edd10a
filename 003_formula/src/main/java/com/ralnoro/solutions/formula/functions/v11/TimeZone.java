/*
 * Reports the default time zone's daylight-saving shift to formulas, in milliseconds.
 */
package com.ralnoro.solutions.formula.functions.v11;

/**
 * This class implements SAS/EIS functions related to TimeZone
 */
public final class TimeZone {

    /**
     * Returns the number of milliseconds the daylight savings time of the
     * client is adjusted for, or zero if the client does not adjust for
     * daylight savings time
     */
    public static int getDayLightAdjustment() {
        java.util.TimeZone timezone = java.util.TimeZone.getDefault();
        // useDaylightTime tells whether the zone has daylight saving at all, not whether it is in
        // effect now, so a one-hour zone returns 3600000 all year.
        return timezone.useDaylightTime() ? timezone.getDSTSavings() : 0;
    }


}
