package com.ralnoro.solutions.rcp.commons.ui.controls;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;

/**
 * A composite of controls: the controls added are made in it, in their order, when it is made; its
 * layout is a one-column GridLayout unless set.
 */
public class CompositeControl extends AbstractControlDelegate {

	private final List<AbstractControlDelegate> _controls = new ArrayList<AbstractControlDelegate>();
	private Layout _layout = new GridLayout();

	public void add(AbstractControlDelegate control) {
		_controls.add(control);
		if (isCreated()) {
			control.createControl((Composite) getControl());
		}
	}

	public Layout getLayout() {
		return _layout;
	}

	public void setLayout(Layout layout) {
		_layout = layout;
		if (isCreated()) {
			((Composite) getControl()).setLayout(layout);
		}
	}

	protected Control doCreateControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(_layout);
		for (AbstractControlDelegate control : _controls) {
			control.createControl(composite);
		}
		return composite;
	}
}
