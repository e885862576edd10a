package com.ralnoro.solutions.personalization.editors;

import com.ralnoro.preferences.editors.HTMLDropDownEditor;

/**
 *  Sets up the class name for a drop-down list editor that displays valid
 * values for a tag that has a value of true or false. This drop-down
 * inherits the layout in HTMLDropDownEditor and returns the class
 * BooleanData which returns "true" and "false" localized preferences values.
 *
 */
public class BooleanEditor extends HTMLDropDownEditor {
  /**
   *  Sets up the class name for a drop-down list editor that displays true and
   * false as the valid values.
   *
   *@return    The value of dataClassName
   */
  public String getDataClassName() {
    // The data class is given by its fully qualified name, so moving or renaming BooleanData
    // breaks this string, and the compiler will not catch it.
    return "com.ralnoro.solutions.personalization.editors.BooleanData";
  }

}
