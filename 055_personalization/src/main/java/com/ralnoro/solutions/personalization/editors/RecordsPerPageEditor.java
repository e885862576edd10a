package com.ralnoro.solutions.personalization.editors;

import com.ralnoro.preferences.editors.HTMLDropDownEditor;

/**
 *  Sets up the class name for a drop-down list editor that displays valid
 * values for the records-per-page preference in Personalization.
 *
 */
public class RecordsPerPageEditor extends HTMLDropDownEditor {
  /**
   *  The data class that returns the valid values.
   *
   *@return    The value of dataClassName.
   */
  public String getDataClassName() {
    // The named data class must be on the classpath under this exact name, because nothing here
    // checks it at compile time.
    return "com.ralnoro.solutions.personalization.editors.RecordsPerPageData";
  }
}
