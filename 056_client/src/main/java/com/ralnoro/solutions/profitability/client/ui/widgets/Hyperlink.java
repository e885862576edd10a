/*
 * Ties one workspace action to a clickable link: the link's text, enabled state and data come from
 * the action, and a click runs it.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Link;

import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceAreaAction;

/** A task of the tasks panel: the action's task text as a link that runs the action (its data). */
public class Hyperlink extends Link {

	private final IWorkspaceAreaAction action;

	public Hyperlink(Composite parent, IWorkspaceAreaAction action) {
		super(parent, SWT.NONE);
		this.action = action;
		// Without the anchor tags a Link shows plain text and sends no Selection event.
		setText("<a>" + action.getTaskPanelText() + "</a>");
		setEnabled(action.isEnabled());
		setData(action);
		addListener(SWT.Selection, (Event e) -> this.action.run());
	}

	/** Shows the action's enabled state as it is now (the tasks panel updates its links when an action changes). */
	public void update() {
		setEnabled(action.isEnabled());
		super.update();
	}

	/**
	 * SWT throws from checkSubclass for subclasses of its widgets; the empty override allows this
	 * one.
	 */
	protected void checkSubclass() {
		// the link only adds its action
	}
}
