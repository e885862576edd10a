/*
 * Edits a Double value for a custom member property in a plain text field. Each text modification
 * notifies listeners. getValue and isValid parse the text with
 * MemberPropertyValueTransform.DECIMAL_FORMAT, and setValue formats the given value back into the
 * field.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.ui.controls.LabelControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.TextControl;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyValueTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.text.ParseException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Value Editor for Doubles.
 */
class DoubleEditor extends ValueEditor {

	private TextControl _valueControl;

	/**
	 * Construct a <code>DoubleEditor</code>.
	 */
	public DoubleEditor() {
		super(Double.class);

		_valueControl = new TextControl();
		// Every modification fires a change event, so validity is re-checked while the user types.
		_valueControl.addListener(SWT.Modify, new Listener() {

			public void handleEvent(Event event) {
				fireValueEditorChanged();
			}
		});

		add(new LabelControl(Resources.Member_CustomProperties_Add_Value_control_label()));
		add(_valueControl);
	}

	public Object getValue() {
		if (_valueControl.getText() == null) {
			return null;
		}

		try {
			// A parse failure or a null result yields null instead of throwing.
			Number num = MemberPropertyValueTransform.DECIMAL_FORMAT.parse(_valueControl.getText());

			if (num == null) {
				return null;
			}

			return new Double(num.doubleValue());
		} catch (ParseException e) {
			return null;
		}
	}

	public void setValue(Object newValue) {
		_valueControl.setText(MemberPropertyValueTransform.getFormattedNumberPropertyValue(newValue));
	}

	public boolean hasValue() {
		// Non-empty text counts as a value even if it would not parse; isValid is where the parse
		// check happens.
		if (_valueControl.getText() != null && _valueControl.getText().length() != 0) {
			return true;
		}

		return false;
	}

	/**
	 * 
	 * @see com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs.ValueEditor#isValid()
	 */
	public boolean isValid() {
		try {
			MemberPropertyValueTransform.DECIMAL_FORMAT.parse(_valueControl.getText());
			// a legit double value entered
			return true;
		} catch (IllegalArgumentException ex) {
			return false;
		} catch (ParseException e) {
			return false;
		}

	}
}
