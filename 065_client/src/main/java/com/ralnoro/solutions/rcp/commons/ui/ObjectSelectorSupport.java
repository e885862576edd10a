/*
 * Handles listeners on behalf of a selector. Listeners are added and removed here, and
 * fireSelectionChanged calls each one with the owning selector. A listener from
 * createSelectionListener, once attached to a viewer, makes the viewer's selection events trigger
 * the same notice.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * The listeners of an object selector: they hear of its changes, as the viewer that the selector shows
 * reports them through the listener made here.
 */
public class ObjectSelectorSupport {

	private final IObjectSelector _selector;
	/**
	 * ListenerList ignores a listener that is added twice and iterates over a snapshot, so
	 * listeners may be removed during a notice.
	 */
	private final ListenerList<IObjectSelectionChangedListener> _listeners = new ListenerList<IObjectSelectionChangedListener>();

	public ObjectSelectorSupport(IObjectSelector selector) {
		_selector = selector;
	}

	public void addSelectionChangedListener(IObjectSelectionChangedListener listener) {
		_listeners.add(listener);
	}

	public void removeSelectionChangedListener(IObjectSelectionChangedListener listener) {
		_listeners.remove(listener);
	}

	/** Tells each listener that the selector's objects changed. */
	public void fireSelectionChanged() {
		for (IObjectSelectionChangedListener listener : _listeners) {
			listener.selectionChanged(_selector);
		}
	}

	/** A viewer listener that passes each change of the viewer's selection on to the listeners. */
	public ISelectionChangedListener createSelectionListener() {
		return new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				fireSelectionChanged();
			}
		};
	}
}
