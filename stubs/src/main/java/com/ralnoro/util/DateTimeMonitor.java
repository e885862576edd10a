// Stand-in for the platform's com.ralnoro.util.DateTimeMonitor (the time zone shared by date displays).
package com.ralnoro.util;

import java.util.TimeZone;

/**
 * Holds the time zone that dates are shown in.
 */
public class DateTimeMonitor {
    public static TimeZone defaultTimeZone = TimeZone.getDefault();
}
