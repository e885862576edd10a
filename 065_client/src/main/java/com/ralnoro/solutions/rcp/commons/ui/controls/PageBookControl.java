/*
 * Builds a CompositeControl with a StackLayout, so only the top control of its children is
 * visible. The control to show is remembered in _shown; showControl sets the layout's top control
 * and relayouts when the composite exists, and doCreateControl applies the remembered choice after
 * the children are made.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/** A composite that shows one of its controls at a time, the one last asked for. */
public class PageBookControl extends CompositeControl {

	private AbstractControlDelegate _shown;

	public PageBookControl() {
		// Set in the constructor, before creation, so the composite is made with the stack layout.
		setLayout(new StackLayout());
	}

	/** Shows the control, one of those added, now or once the page book is made. */
	public void showControl(AbstractControlDelegate control) {
		// Remembered so a choice made before creation is applied then.
		_shown = control;
		if (isCreated()) {
			((StackLayout) getLayout()).topControl = control.getControl();
			((Composite) getControl()).layout();
		}
	}

	@Override
	protected Control doCreateControl(Composite parent) {
		// The children are made first, so _shown.getControl() returns a widget.
		Control control = super.doCreateControl(parent);
		((StackLayout) getLayout()).topControl = _shown == null ? null : _shown.getControl();
		return control;
	}
}
