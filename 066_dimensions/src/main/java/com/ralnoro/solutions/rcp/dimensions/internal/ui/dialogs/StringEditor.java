/*
 * Value editor for String properties built on an editable drop-down list. Every text modification
 * goes through fireValueEditorChanged, which notifies listeners and marks the editor dirty. The
 * list is filled with the values the property already has in the dimension, so the user can pick
 * one or type a new value.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.ui.controls.ComboControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.LabelControl;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.PropertyInterface;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class StringEditor extends ValueEditor {
  private ComboControl _valueControl;
  private DimensionInterface _dim;

  public StringEditor(DimensionInterface dim) {
    super(String.class);
    _dim = dim;
    _valueControl = new ComboControl(SWT.DROP_DOWN);
    _valueControl.addListener(SWT.Modify, new Listener() {
      public void handleEvent(Event event) {
        fireValueEditorChanged();
      }
    }

                              );
    add(new LabelControl(Resources.Member_CustomProperties_Add_Value_control_label()));

    add(_valueControl);
  }
  
  /**
   * Clears the suggestions from the previous property before loading the new ones.
   */
  public void setExistingStrings(PropertyInterface prop) {
    _valueControl.removeAll();
    
    String[] existing = MemberCustomPropertyValuesDialog.getExistingStringCustomPropertiesForDimension(prop, _dim);
    // With no existing values a single empty entry is added, so the list is never empty.
    if (existing.length == 0)
      _valueControl.add("");
    
    for (String s : existing) {
      _valueControl.add(s);
    }
  }

  public Object getValue() {
    return _valueControl.getText();
  }

  public void setValue(Object newValue) {
    // Stores the value's toString(); a null value throws NullPointerException.
    _valueControl.setText(newValue.toString());
  }

  /**
   * Null or empty text counts as having no value, and isValid gives the same answer.
   */
  public boolean hasValue() {
    if (_valueControl.getText() == null || _valueControl.getText().length() == 0)
      return false;
    return true;
  }

  public boolean isValid() {
    return hasValue();  // Currently only validation is length check
  }
}
