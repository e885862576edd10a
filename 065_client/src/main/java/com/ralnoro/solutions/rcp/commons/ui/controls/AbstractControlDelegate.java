/*
 * Lets a control be configured before its SWT control exists. Layout data, enablement, visibility
 * and SWT listeners are recorded in fields and replayed by createControl onto the control that the
 * subclass makes in doCreateControl; later changes go straight to the live control. After the
 * replay, addEventListeners lets the subclass hook its own listeners. The status is kept
 * separately: setStatus, or a subclass calling fireStatusChanged, runs every status listener.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import com.ralnoro.solutions.rcp.commons.core.StatusInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;

/**
 * A control set up before its SWT control exists: its layout data (the default layout data unless
 * set or turned off), enablement and listeners are kept and handed to the control that createControl
 * makes in a parent, after which the control adds its own event listeners. Its status (OK unless
 * set) is told to the listeners of its status.
 */
public abstract class AbstractControlDelegate {

	private Object _layoutData;
	/**
	 * When false, both createControl and setLayoutData leave the control's layout data alone.
	 */
	private boolean _layoutDataRequired = true;
	private boolean _enabled = true;
	private boolean _visible = true;
	/**
	 * Each entry is {event type as Integer, Listener}, kept so that listeners added before
	 * creation are replayed on the control.
	 */
	private final List<Object[]> _listeners = new ArrayList<Object[]>();
	private Control _control;
	private IStatus _status = StatusInfo.OK_STATUS;
	private final List<Runnable> _statusListeners = new ArrayList<Runnable>();

	/** Makes the SWT control in the parent. */
	protected abstract Control doCreateControl(Composite parent);

	public Control createControl(Composite parent) {
		_control = doCreateControl(parent);
		// Replay order: layout data, enablement, visibility, stored listeners, then the subclass's
		// own listeners.
		if (_layoutDataRequired) {
			_control.setLayoutData(getLayoutData());
		}
		updateEnableState();
		// SWT controls start visible, so only a hidden state needs applying.
		if (!_visible) {
			updateVisibleState();
		}
		for (Object[] listener : _listeners) {
			_control.addListener((Integer) listener[0], (Listener) listener[1]);
		}
		addEventListeners();
		return _control;
	}

	/** Adds the listeners the control needs to its SWT control, once it is made. */
	protected void addEventListeners() {
	}

	/** The layout data the control starts with: a GridData filling the width. */
	protected Object createDefaultLayoutData() {
		return new GridData(SWT.FILL, SWT.FILL, true, false);
	}

	/** Whether the SWT control is there to use: made and not disposed. */
	protected static boolean isOkToUse(Control control) {
		return control != null && !control.isDisposed();
	}

	/** The SWT control once made, else null. */
	public Control getControl() {
		return _control;
	}

	protected boolean isCreated() {
		return isOkToUse(_control);
	}

	public Object getLayoutData() {
		// Created lazily, so a caller such as UIConstants.setMinimumLabelWidth can change the
		// default GridData before the control exists, and that same object is later set on the
		// control.
		if (_layoutData == null) {
			_layoutData = createDefaultLayoutData();
		}
		return _layoutData;
	}

	public void setLayoutData(Object layoutData) {
		_layoutData = layoutData;
		// Applied at once only to a live control that takes layout data; otherwise it is kept for
		// createControl.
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
		updateEnableState();
	}

	public boolean isEnabled() {
		return _enabled;
	}

	/** Gives the made control the enablement; a control that holds more makes them follow too. */
	protected void updateEnableState() {
		// Before creation, or after disposal, the value is only stored.
		if (isCreated()) {
			_control.setEnabled(_enabled);
		}
	}

	/** Shows or hides the control; a hidden control takes no room in a grid layout. */
	public void setVisible(boolean visible) {
		_visible = visible;
		updateVisibleState();
	}

	private void updateVisibleState() {
		if (isCreated()) {
			_control.setVisible(_visible);
			// Excluding the GridData makes a grid layout give the hidden control no space; other
			// kinds of layout data only get setVisible.
			if (_control.getLayoutData() instanceof GridData) {
				((GridData) _control.getLayoutData()).exclude = !_visible;
			}
			// Lays out the parent again with its cached sizes dropped, so the space is given back
			// or taken at once.
			_control.getParent().layout(true);
		}
	}

	public IStatus getStatus() {
		return _status;
	}

	public void setStatus(IStatus status) {
		_status = status;
		fireStatusChanged();
	}

	/** The listener is run whenever the status may have changed. */
	public void addStatusListener(Runnable listener) {
		_statusListeners.add(listener);
	}

	protected void fireStatusChanged() {
		// Iterates over a copy, so a listener may add status listeners while it runs without
		// causing a ConcurrentModificationException.
		for (Runnable listener : new ArrayList<Runnable>(_statusListeners)) {
			listener.run();
		}
	}

	/** Adds an SWT listener of the event type to the control, now or once it is made. */
	public void addListener(int eventType, Listener listener) {
		// The event type is boxed to Integer here and unboxed when it is replayed in
		// createControl.
		_listeners.add(new Object[] { eventType, listener });
		if (isCreated()) {
			_control.addListener(eventType, listener);
		}
	}
}
