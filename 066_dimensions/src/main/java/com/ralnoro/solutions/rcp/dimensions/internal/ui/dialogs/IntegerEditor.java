/*
 * Value editor for integers, made of a label and a text field. Every text modification fires
 * fireValueEditorChanged, so listeners hear about each keystroke. The value is handed out as the
 * raw text string, and validity is checked separately by isValid.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.ui.controls.LabelControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.TextControl;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class IntegerEditor extends ValueEditor {
	private TextControl _valueControl = new TextControl();

	public IntegerEditor() {
		super(Integer.class);

		_valueControl.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event event) {
				fireValueEditorChanged();
			}
		});

		add(new LabelControl(Resources.Member_CustomProperties_Add_Value_control_label()));
		add(_valueControl);
	}

	@Override
	public Object getValue() {
		return _valueControl.getText();
	}

	@Override
	public void setValue(Object newValue) {
		// The new value is shown as its toString() text, so it must not be null.
		_valueControl.setText(newValue.toString());
	}

	@Override
	public boolean hasValue() {
		// Null or empty text counts as no value.
		if (_valueControl.getText() != null && _valueControl.getText().length() != 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isValid() {
		// Example: "12" is valid; "" and "1.5" are not, because Integer.valueOf throws
		// NumberFormatException, which is a subclass of IllegalArgumentException.
		try {
			// use integer's parsing to test if value is a valid integer.
			Integer.valueOf(_valueControl.getText());
		} catch (IllegalArgumentException ex) {
			return false;
		}
		return true;
	}

}
