/*
 * Wraps an SWT Label whose text can change; setText stores it and, once the label exists, updates
 * the widget, and doCreateControl applies the stored text.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/** A label showing a text; its layout data is a plain GridData unless set. */
public class LabelControl extends AbstractControlDelegate {

	private String _text;

	public LabelControl() {
		// Empty, not null, because doCreateControl always passes the text to setText.
		this(""); //$NON-NLS-1$
	}

	public LabelControl(String text) {
		_text = text;
		// A new GridData per instance, so labels never share layout data.
		setLayoutData(new GridData());
	}

	public String getText() {
		return _text;
	}

	public void setText(String text) {
		_text = text;
		if (isCreated()) {
			((Label) getControl()).setText(text);
		}
	}

	protected Control doCreateControl(Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(_text);
		return label;
	}
}
