/*
 * Applies a formatted text field's focus-lost behavior when focus loss is only temporary. The
 * constructor registers the handler on the given field. The static factory finds that field inside
 * a date editor. On a temporary focus loss, the handler reads the field's focus-lost setting and
 * then commits, reverts or keeps the text.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.DateEditor;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.ParseException;

import javax.swing.JFormattedTextField;

public class JFormattedTextFieldFocusHandler implements FocusListener {
	private JFormattedTextField _textField;
	
	public JFormattedTextFieldFocusHandler(JFormattedTextField textField) {
		_textField = textField;
		_textField.addFocusListener(this);
	}

	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {
		// Permanent focus losses are not handled here, so for them the field's own focus-lost
		// handling applies.
		if (e.isTemporary()) {
			focusLost();
		}
	}
	
	private void focusLost() {
		int focusLostBehavior = _textField.getFocusLostBehavior();
		
		switch (focusLostBehavior) {
			case JFormattedTextField.PERSIST: break;
			case JFormattedTextField.REVERT: _textField.setValue(_textField.getValue()); 
								        	   // Makes the text field redraw the text from the
											   // current value so that it's formatted properly.
											   break;
			case JFormattedTextField.COMMIT_OR_REVERT:
			case JFormattedTextField.COMMIT :
				try {
					_textField.commitEdit();
					// After a successful commit, resetting the value redraws the text in its
					// formatted form.
					_textField.setValue(_textField.getValue());
				} catch (ParseException ex) {					
					DimensionsCoreActivator.logError(this, ex);
					if ( focusLostBehavior == JFormattedTextField.COMMIT_OR_REVERT ) {
						_textField.setValue(_textField.getValue());
					}
				}
		}
	}
	
	public static JFormattedTextFieldFocusHandler handleFocusEventsForSWT(DateEditor dateEditor) {
		JFormattedTextField textField = 
			(JFormattedTextField) Util.getDescendant(dateEditor, JFormattedTextField.class);
		JFormattedTextFieldFocusHandler handler = new JFormattedTextFieldFocusHandler(textField);
		return handler;
	}
}
