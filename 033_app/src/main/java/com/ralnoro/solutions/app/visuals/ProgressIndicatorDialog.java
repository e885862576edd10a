/*
 * Abstract base of a progress dialog: the constructor stores the parent component, getParent
 * returns it, and subclasses build the dialog and show the text passed to setMessage.
 */
package com.ralnoro.solutions.app.visuals;

import java.awt.Component;

/**
 * Tells the user that work runs in the background: subclasses make the dialog and show a message
 * while the work's thread runs.
 */
public abstract class ProgressIndicatorDialog {

	private final Component _parent;

	protected ProgressIndicatorDialog(Component parent) {
		_parent = parent;
	}

	public Component getParent() {
		return _parent;
	}

	/** The text shown while the work runs. */
	public abstract void setMessage(String message);
}
