/*
 * Wraps an SWT single-line Text. Text and read-only state are stored in fields and pushed to the
 * widget once it exists; the border is only a creation style. A Modify listener copies typed text
 * back into _text, so getText is valid at any time.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/** A single-line text field, bordered and editable unless set otherwise before it is made. */
public class TextControl extends AbstractControlDelegate {

	/**
	 * Starts empty, not null, since doCreateControl always passes it to setText.
	 */
	private String _text = ""; //$NON-NLS-1$
	private boolean _readOnly;
	/**
	 * Has an effect only before creation, because SWT.BORDER is a style bit fixed when the widget
	 * is made.
	 */
	private boolean _borderOn = true;

	/** The text typed, kept as it changes. */
	public String getText() {
		return _text;
	}

	public void setText(String text) {
		_text = text;
		if (isCreated()) {
			((Text) getControl()).setText(text);
		}
	}

	public void setReadOnly(boolean readOnly) {
		_readOnly = readOnly;
		// Before creation the flag becomes the READ_ONLY style; afterwards it is applied with
		// setEditable.
		if (isCreated()) {
			((Text) getControl()).setEditable(!readOnly);
		}
	}

	public void setBorderOn(boolean borderOn) {
		_borderOn = borderOn;
	}

	protected Control doCreateControl(Composite parent) {
		final Text text = new Text(parent, SWT.SINGLE | (_borderOn ? SWT.BORDER : SWT.NONE) | (_readOnly ? SWT.READ_ONLY : SWT.NONE));
		text.setText(_text);
		// Keeps _text in step with every edit, including setText calls.
		text.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event event) {
				_text = text.getText();
			}
		});
		return text;
	}
}
