/*
 * Wraps an SWT CLabel whose text is fixed when the delegate is built and copied onto the label in
 * doCreateControl.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/** A label (an SWT CLabel, which shows its text as it is); its layout data is a plain GridData unless set. */
public class CLabelControl extends AbstractControlDelegate {

	private final String _text;

	public CLabelControl() {
		// An empty text, not null, is handed on, because setText is always called on the new
		// label.
		this(""); //$NON-NLS-1$
	}

	public CLabelControl(String text) {
		_text = text;
		setLayoutData(new GridData());
	}

	protected Control doCreateControl(Composite parent) {
		CLabel label = new CLabel(parent, SWT.NONE);
		label.setText(_text);
		return label;
	}
}
