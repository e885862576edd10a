package com.ralnoro.solutions.rcp.commons.ui.controls;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;

/**
 * A control set up before its SWT control exists: its layout data (a filling GridData unless set
 * or turned off), enablement and listeners are kept and handed to the control that createControl
 * makes in a parent.
 */
public abstract class AbstractControlDelegate {

	private Object _layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
	private boolean _layoutDataRequired = true;
	private boolean _enabled = true;
	private final List<Object[]> _listeners = new ArrayList<Object[]>();
	private Control _control;

	/** Makes the SWT control in the parent. */
	protected abstract Control doCreateControl(Composite parent);

	public Control createControl(Composite parent) {
		_control = doCreateControl(parent);
		if (_layoutDataRequired) {
			_control.setLayoutData(_layoutData);
		}
		_control.setEnabled(_enabled);
		for (Object[] listener : _listeners) {
			_control.addListener((Integer) listener[0], (Listener) listener[1]);
		}
		return _control;
	}

	/** The SWT control once made, else null. */
	public Control getControl() {
		return _control;
	}

	protected boolean isCreated() {
		return _control != null && !_control.isDisposed();
	}

	public Object getLayoutData() {
		return _layoutData;
	}

	public void setLayoutData(Object layoutData) {
		_layoutData = layoutData;
		if (isCreated() && _layoutDataRequired) {
			_control.setLayoutData(layoutData);
		}
	}

	/** Whether the control gets layout data: off in a parent whose layout takes none. */
	public void setLayoutDataRequired(boolean required) {
		_layoutDataRequired = required;
	}

	public void setEnabled(boolean enabled) {
		_enabled = enabled;
		if (isCreated()) {
			_control.setEnabled(enabled);
		}
	}

	/** Adds an SWT listener of the event type to the control, now or once it is made. */
	public void addListener(int eventType, Listener listener) {
		_listeners.add(new Object[] { eventType, listener });
		if (isCreated()) {
			_control.addListener(eventType, listener);
		}
	}
}
