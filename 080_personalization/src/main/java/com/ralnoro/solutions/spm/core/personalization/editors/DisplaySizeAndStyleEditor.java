/*
 * Subclasses the drop-down editor and overrides only getDataClassName, returning the fully
 * qualified name of DisplaySizeAndStyleData.
 */
package com.ralnoro.solutions.spm.core.personalization.editors;

import com.ralnoro.preferences.editors.HTMLDropDownEditor;

public class DisplaySizeAndStyleEditor extends HTMLDropDownEditor  {
  
  public String getDataClassName(){
    return ("com.ralnoro.solutions.spm.core.personalization.editors.DisplaySizeAndStyleData");
  }

}
