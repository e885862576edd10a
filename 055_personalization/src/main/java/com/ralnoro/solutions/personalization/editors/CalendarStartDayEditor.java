package com.ralnoro.solutions.personalization.editors;

import com.ralnoro.preferences.editors.HTMLDropDownEditor;

/**
 *  Sets up the class name for a drop-down list editor that displays valid
 * values for a tag that controls the start day of the week.
 *
 */
public class CalendarStartDayEditor extends HTMLDropDownEditor {

  /**
   *  The data class that returns the valid values.
   *
   *@return    The value of dataClassName.
   */
  public String getDataClassName() {
    // The fully qualified class name is held as a plain string, so a rename or move of
    // CalendarStartDayData must be made here by hand.
    return "com.ralnoro.solutions.personalization.editors.CalendarStartDayData";
  }

}
