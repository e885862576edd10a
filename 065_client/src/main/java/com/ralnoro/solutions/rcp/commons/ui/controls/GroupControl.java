/*
 * Makes a CompositeControl's container an SWT Group, titled with the text given to the
 * constructor.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/** A composite of controls framed in a group box with a title. */
public class GroupControl extends CompositeControl {

	private final String _text;

	public GroupControl(String text) {
		_text = text;
	}

	@Override
	protected Composite createComposite(Composite parent) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(_text);
		return group;
	}
}
