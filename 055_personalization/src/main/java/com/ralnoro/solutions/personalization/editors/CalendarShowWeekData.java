package com.ralnoro.solutions.personalization.editors;

/**
 *  <p/>
 *  This data class displays valid values for the calendar show-week tag,
 * which has a value of true or false. This class returns "true" and "false"
 * localized preferences values by inheriting from BooleanData.
 *
 */
public class CalendarShowWeekData extends BooleanData {

}
