/*
 * Shows a Swing component in SWT through an embedded AWT frame. doCreateControl makes an
 * SWT.EMBEDDED composite, opens an AWT frame in it with SWT_AWT and adds the component to the
 * frame's centre. The composite reports the component's preferred size to SWT layouts. Enablement
 * changes are passed to the component on the AWT event thread, and asyncExecOnSWTThread lets
 * Swing-side code move work back to the SWT thread.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;

import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A Swing component shown in SWT: it is embedded in an AWT frame of its own, and the control asks for
 * the component's preferred size. Its enablement is handed to the component.
 */
public class SwingComponentControl extends AbstractControlDelegate {

	private final Component _component;

	public SwingComponentControl(Component component) {
		_component = component;
	}

	public Component getComponent() {
		return _component;
	}

	protected Control doCreateControl(Composite parent) {
		// SWT.EMBEDDED is required for SWT_AWT.new_Frame to attach a frame to the composite.
		Composite composite = new Composite(parent, SWT.EMBEDDED) {
			// The empty override lets this anonymous subclass of Composite exist; SWT otherwise
			// rejects subclasses.
			@Override
			protected void checkSubclass() {
			}

			@Override
			public Point computeSize(int wHint, int hHint, boolean changed) {
				Dimension size = _component.getPreferredSize();
				// Given hints are kept and only missing ones come from the component. Example:
				// wHint 200, hHint DEFAULT, preferred size 300x120 gives (200, 120).
				return new Point(wHint == SWT.DEFAULT ? size.width : wHint, hHint == SWT.DEFAULT ? size.height : hHint);
			}
		};
		Frame frame = SWT_AWT.new_Frame(composite);
		frame.setLayout(new BorderLayout());
		// The component fills the frame, so it resizes with the composite.
		frame.add(_component, BorderLayout.CENTER);
		return composite;
	}

	/** A GridData filling the room left both ways: the component's layout shares it out. */
	@Override
	protected Object createDefaultLayoutData() {
		return new GridData(SWT.FILL, SWT.FILL, true, true);
	}

	@Override
	protected void updateEnableState() {
		super.updateEnableState();
		// Read on the current thread and copied to a final local for the AWT task.
		final boolean enabled = isEnabled();
		// Swing components are changed on the AWT event thread, so the call is queued there.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				_component.setEnabled(enabled);
			}
		});
	}

	/** Runs the work later on the SWT thread: Swing listeners hand SWT work on this way. */
	protected void asyncExecOnSWTThread(Runnable runnable) {
		SolutionsCommonsUIUtils.asyncExecOnSWTThread(runnable, false);
	}
}
