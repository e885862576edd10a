/*
 * Overrides only getDataClassName, returning the fully qualified name of YesNoData, which offers
 * the values "0" and "1".
 */
package com.ralnoro.solutions.spm.core.personalization.editors;

import com.ralnoro.preferences.editors.HTMLDropDownEditor;

public class YesNoEditor extends HTMLDropDownEditor {
  
  public String getDataClassName(){
    return ("com.ralnoro.solutions.spm.core.personalization.editors.YesNoData");
  }

}
