/*
 * Gives formulas the number of whole seconds elapsed since local midnight in the default time
 * zone.
 */
package com.ralnoro.solutions.formula.functions.v11;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * This class implements the SAS/EIS function time
 */
public final class Time {

    /**
     * Return the number of seconds between midnight and the current time.
     */
    public long time() {
        Calendar c1 = new GregorianCalendar();
        int year = c1.get(Calendar.YEAR);
        int month = c1.get(Calendar.MONTH);
        int day = c1.get(Calendar.DATE);
        // The calendar is rebuilt from today's year, month and day with a zero time, which gives
        // local midnight of the same day.
        GregorianCalendar c2 =
            new GregorianCalendar(year, month, day, 0, 0, 0);
        // Integer division drops the milliseconds, e.g. 01:00:30.999 gives 3630.
        return (c1.getTimeInMillis() - c2.getTimeInMillis())/1000;
    }

}
