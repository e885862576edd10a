package com.ralnoro.solutions.personalization.editors;

import com.ralnoro.preferences.editors.HTMLDropDownEditor;

/**
 *  Sets up the class name for a drop-down list editor that displays valid
 * values for the quick help preference. This drop-down inherits the layout
 * in HTMLDropDownEditor and returns the class QuickHelpPreferenceData which
 * returns "on", "off" and "alwayson" localized preferences values.
 *
 */
public class QuickHelpPreferenceEditor extends HTMLDropDownEditor {

  /**
   * Sets up the class name for a drop-down list editor that displays "on",
   * "off" and "alwayson" as the valid values.
   * 
   * @return The value of dataClassName
   */
  public String getDataClassName() {
    // This is resolved by name, so the string must stay in step with the QuickHelpPreferenceData
    // class name and package.
    return "com.ralnoro.solutions.personalization.editors.QuickHelpPreferenceData";
  }

}
