/*
 * Turns a time Period into display text as a full label, an abbreviation or a bare number, chosen
 * by which format key this enum constant carries. Before choosing, format swaps the period's type
 * for an equivalent one that suits the key: numbered days become named weekdays, and named months
 * become numbered months.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.framework.commons.time.Day;
import com.ralnoro.framework.commons.time.DayN;
import com.ralnoro.framework.commons.time.HalfYear;
import com.ralnoro.framework.commons.time.Month;
import com.ralnoro.framework.commons.time.MonthN;
import com.ralnoro.framework.commons.time.Period;
import com.ralnoro.framework.commons.time.PeriodType;
import com.ralnoro.framework.commons.time.PeriodTypeN;
import com.ralnoro.framework.commons.time.QuarterYear;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

abstract class TimePeriodFormat extends AbstractEnum {

    /**
     * format compares keys by reference, so subclasses must pass these same constants to the
     * constructor.
     */
    protected static String KEY_NONE = "None";
    protected static String KEY_LONG_COUNT = "LongCount";
    protected static String KEY_MEDIUM_COUNT = "MediumCount";
    protected static String KEY_SHORT_COUNT = "ShortCount";
    protected static String KEY_LONG_NAME = "LongName";
    protected static String KEY_SHORT_NAME = "ShortName";
    
    protected TimePeriodFormat(String key) {
        super(key);
    }
    
    public final String format(Period period, Locale locale) {
        String key = getKey();
        Object type = period.getType();
        
        if (type instanceof DayN) {
            if (key == KEY_LONG_NAME || key == KEY_SHORT_NAME) {
                // Name formats need a weekday, so the numbered day is replaced by the Day for the
                // start date's DAY_OF_WEEK, read through a GregorianCalendar in the default zone.
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(period.getStartDate());
                int day = calendar.get(Calendar.DAY_OF_WEEK);
                type = Day.getDay(day);
            }
        }
        else if (type instanceof Month) {
            if (key == KEY_LONG_COUNT || key == KEY_MEDIUM_COUNT || key == KEY_SHORT_COUNT) {
                Month month = (Month) type;
                // Count formats need a numbered month, and the calendar value is shifted by one,
                // so a calendar value of 0 yields MonthN 1.
                type = MonthN.getMonth(month.getCalendarValue() + 1);
            }
        }
        
        if (key == KEY_LONG_NAME || key == KEY_LONG_COUNT) {
            return ((PeriodType) type).getLabel(locale);
        }

        if (key == KEY_SHORT_NAME || key == KEY_MEDIUM_COUNT) {
            return ((PeriodType) type).getAbbreviation(locale);
        }
        
        // Only the short-count key reaches this point. Quarters and halves report their 1-based
        // position, so the third entry of QUARTERS gives "3". Any other type must be a
        // PeriodTypeN.
        assert key == KEY_SHORT_COUNT;
        
        if (type instanceof QuarterYear) {
            return String.valueOf(indexOf(type, QuarterYear.QUARTERS) + 1);
        }
        
        if (type instanceof HalfYear) {
            return String.valueOf(indexOf(type, HalfYear.HALVES) + 1);
        }
        
        return ((PeriodTypeN) type).getCalendarValueAsString();
    }

    /**
     * Matches with equals and throws IllegalStateException when the object is not in the array.
     */
    private static int indexOf(Object obj, Object[] objs) {
        for (int i = 0; i < objs.length; ++i) {
            if (obj.equals(objs[i])) {
                return i;
            }
        }
        throw new IllegalStateException();
    }
}
