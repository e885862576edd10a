package com.ralnoro.solutions.personalization.editors;

/**
 * Sets up the class name for a drop-down list editor that displays valid values
 * for a tag that has a value of true or false. This drop-down shares the layout
 * with BooleanEditor and uses CalendarShowWeekData as its data class.
 * 
 */
public class CalendarShowWeekEditor extends BooleanEditor {

  /**
   * Sets up the class name for a drop-down list editor that displays true and
   * false as the valid values.
   * 
   * @return The value of dataClassName
   */
  public String getDataClassName() {
    // This overrides the BooleanData name inherited from BooleanEditor; the string must match the
    // moved or renamed class, because the compiler does not check it.
    return "com.ralnoro.solutions.personalization.editors.CalendarShowWeekData";
  }

}
