/*
 * Holds the borderless shell that PopupTable and PopupTree fill, and runs its life. open notifies
 * the prepare listeners, sizes and places the shell under a field, then spins the event loop until
 * the shell is disposed. A pick from the hooked control notifies the selected listeners and
 * disposes the shell; deactivation or terminate disposes it without notice. The shell is made once
 * in the constructor and never again, so each instance opens only once.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

import com.ralnoro.solutions.profitability.client.GenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;

/**
 * The shell of PopupTable and PopupTree: opens below a field's bounds, tells its prepare listeners
 * before it shows, closes on a pick (telling its selected listeners) or when it loses the focus.
 */
abstract class PopupList {

	protected final Shell shell;
	private final List<IGenericListener> prepareListeners = new ArrayList<IGenericListener>();
	private final List<IGenericListener> selectedListeners = new ArrayList<IGenericListener>();
	private Object data;
	private int minimumHeight = 100;

	protected PopupList(Shell parent) {
		shell = new Shell(parent, SWT.NO_TRIM | SWT.ON_TOP);
		shell.setLayout(new FillLayout());
		// Clicking outside deactivates the shell, and its disposal ends the loop in open.
		shell.addListener(SWT.Deactivate, (Event e) -> shell.dispose());
	}

	protected void hookSelection(Composite list) {
		list.addListener(SWT.DefaultSelection, (Event e) -> picked());
		list.addListener(SWT.MouseUp, (Event e) -> picked());
	}

	private void picked() {
		// Iterates over a copy, so a listener may add listeners while being notified.
		for (IGenericListener listener : new ArrayList<IGenericListener>(selectedListeners))
			listener.handleEvent(new GenericEvent(this));
		// Disposed only after the listeners ran, so they can still read the selection from the
		// control.
		shell.dispose();
	}

	public void addPreparePopupListener(IGenericListener listener) {
		prepareListeners.add(listener);
	}

	public void addSelectedListener(IGenericListener listener) {
		selectedListeners.add(listener);
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	/** Closes the popup if it is open. */
	public void terminate() {
		if (!shell.isDisposed())
			shell.dispose();
	}

	public void setMinimumHeight(int height) {
		minimumHeight = height;
	}

	/** Opens below the bounds (display coordinates) of the field and waits until it closes. */
	public void open(Rectangle fieldBounds) {
		for (IGenericListener listener : prepareListeners)
			listener.handleEvent(new GenericEvent(this));
		// Example: a minimum of 100 and a preferred height of 60 give 100; a preferred 450 gives
		// 450, which the next line cuts to 300.
		int height = Math.max(minimumHeight, shell.computeSize(fieldBounds.width, SWT.DEFAULT).y);
		shell.setBounds(fieldBounds.x, fieldBounds.y + fieldBounds.height, fieldBounds.width, Math.min(height, 300));
		shell.open();
		Display display = shell.getDisplay();
		while (!shell.isDisposed())
			if (!display.readAndDispatch())
				display.sleep();
	}
}
