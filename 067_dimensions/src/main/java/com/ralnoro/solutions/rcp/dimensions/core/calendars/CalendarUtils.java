package com.ralnoro.solutions.rcp.dimensions.core.calendars;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;

/**
 * Static helpers for converting untyped arrays of objects into fiscal calendar arrays.
 */
public class CalendarUtils {

    /**
     * Transforms an array of Objects to an array of calendars.
     * @param objects
     * @return FiscalCalendarDTO
     */
    public static final FiscalCalendarDTO[] toCalendars(Object[] objects) {
        // A null input gives null, not an empty array, unlike CalendarsCore.toCalendars, which
        // skips non-calendars.
        if (objects == null) {
            return null;
        }
        FiscalCalendarDTO[] calendars = new FiscalCalendarDTO[objects.length];
        int cnt = calendars.length;
        for (int i = 0; i < cnt; i++) {
            // The cast throws ClassCastException on the first element that is not a
            // FiscalCalendarDTO; null elements are copied as null.
            calendars[i] = (FiscalCalendarDTO) objects[i];
        }
        return calendars;
    }
}
