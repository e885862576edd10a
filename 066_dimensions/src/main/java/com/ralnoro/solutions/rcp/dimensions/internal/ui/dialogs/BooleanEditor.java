/*
 * Value editor for Boolean properties that offers the formatted true and false texts in a combo
 * and maps the chosen text back to Boolean.TRUE or Boolean.FALSE.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.ui.controls.ComboControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.LabelControl;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyValueTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class BooleanEditor extends ValueEditor {
   private ComboControl _valueControl;
   private String trueString;
   private String falseString;

   public BooleanEditor() {
      super(Boolean.class);

      trueString =
         MemberPropertyValueTransform
            .getFormattedBooleanPropertyValue(Boolean.TRUE);
      falseString =
         MemberPropertyValueTransform
            .getFormattedBooleanPropertyValue(Boolean.FALSE);

      _valueControl = new ComboControl();
      _valueControl.add(trueString);
      _valueControl.add(falseString);
      // Each combo selection calls fireValueEditorChanged, so value editor listeners see the new
      // choice immediately.
      _valueControl.addListener(SWT.Selection, new Listener() {
         public void handleEvent(Event event) {
            fireValueEditorChanged();
         }
      });

      add(
         new LabelControl(
            Resources.Member_CustomProperties_Add_Value_control_label()));
      add(_valueControl);
   }

   /**
    * Only text equal to one of the two formatted strings maps to a Boolean; empty or any other
    * text gives null.
    */
   public Object getValue() {
      String selItem = _valueControl.getText();

      if (trueString.equals(selItem)) {
         return Boolean.TRUE;
      }
      else if (falseString.equals(selItem)) {
         return Boolean.FALSE;
      }

      return null;
   }

   public void setValue(Object v) {
      // Accepts a Boolean, or a string that matches either formatted text ignoring case and is
      // first turned into a Boolean; null fails on toString and any other value fails the cast.
      if (falseString.equalsIgnoreCase(v.toString())) {
         v = Boolean.FALSE;
      }
      else if (trueString.equalsIgnoreCase(v.toString())) {
         v = Boolean.TRUE;
      }

      String sel = ((Boolean)v).booleanValue() ? trueString : falseString;
      _valueControl.setText(sel);
   }

   public boolean hasValue() {
      // Exact, case-sensitive match, unlike setValue; isValid uses the same test.
      return
         trueString.equals(_valueControl.getText()) ||
         falseString.equals(_valueControl.getText());
   }

   public boolean isValid() {
      return hasValue();
   }
}
