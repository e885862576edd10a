/*
 * Subclasses the drop-down editor and overrides only getDataClassName, which returns the fully
 * qualified name of BooleanData.
 */
package com.ralnoro.solutions.spm.core.personalization.editors;

import com.ralnoro.preferences.editors.HTMLDropDownEditor;

public class BooleanEditor extends HTMLDropDownEditor  {
  
  public String getDataClassName(){
    return ("com.ralnoro.solutions.spm.core.personalization.editors.BooleanData");
  }

}
