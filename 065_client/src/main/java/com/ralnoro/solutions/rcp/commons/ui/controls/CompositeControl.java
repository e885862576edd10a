/*
 * Builds a composite from child control delegates and combines their statuses. Children are kept
 * in order; they are made inside the composite when it is made, or at once if added afterwards.
 * Each child's status changes are passed on as this control's own, and getStatus merges the own
 * status with every child's. Subclasses change the container by overriding createComposite.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import com.ralnoro.solutions.rcp.commons.core.StatusInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;

/**
 * A composite of controls: the controls added are made in it, in their order, when it is made; its
 * layout is a one-column GridLayout unless set. Its status is the most severe of its own and its
 * controls' statuses.
 */
public class CompositeControl extends AbstractControlDelegate {

	private final List<AbstractControlDelegate> _controls = new ArrayList<AbstractControlDelegate>();
	private Layout _layout = new GridLayout();

	public void add(AbstractControlDelegate control) {
		_controls.add(control);
		// Forwards each child's status change, so listeners on the composite hear about any field
		// inside it.
		control.addStatusListener(new Runnable() {
			public void run() {
				fireStatusChanged();
			}
		});
		// A child added after creation is made at once in the existing composite.
		if (isCreated()) {
			control.createControl((Composite) getControl());
		}
	}

	public Layout getLayout() {
		return _layout;
	}

	/**
	 * Takes effect immediately when the composite already exists, otherwise at creation.
	 */
	public void setLayout(Layout layout) {
		_layout = layout;
		if (isCreated()) {
			((Composite) getControl()).setLayout(layout);
		}
	}

	@Override
	public IStatus getStatus() {
		// Slot 0 holds the composite's own status and slots 1..n the children's; with no children
		// the array holds only the own status.
		IStatus[] statuses = new IStatus[_controls.size() + 1];
		statuses[0] = super.getStatus();
		for (int i = 0; i < _controls.size(); i++) {
			statuses[i + 1] = _controls.get(i).getStatus();
		}
		return StatusInfo.getMostSevere(statuses);
	}

	/** A GridData filling the width, and the height as well when one of its controls takes the height left (a table). */
	@Override
	protected Object createDefaultLayoutData() {
		// The cast requires the base default to be a GridData.
		GridData data = (GridData) super.createDefaultLayoutData();
		for (AbstractControlDelegate control : _controls) {
			// A child with other kinds of layout data, or none, is ignored; one child that grabs
			// vertical space is enough.
			if (control.getLayoutData() instanceof GridData && ((GridData) control.getLayoutData()).grabExcessVerticalSpace)
				data.grabExcessVerticalSpace = true;
		}
		return data;
	}

	/** The composite that holds the controls. */
	protected Composite createComposite(Composite parent) {
		return new Composite(parent, SWT.NONE);
	}

	protected Control doCreateControl(Composite parent) {
		Composite composite = createComposite(parent);
		// The layout is set before the children are made, so they are laid out by it.
		composite.setLayout(_layout);
		// Children are made in the order they were added, which is the order GridLayout places
		// them.
		for (AbstractControlDelegate control : _controls) {
			control.createControl(composite);
		}
		return composite;
	}
}
