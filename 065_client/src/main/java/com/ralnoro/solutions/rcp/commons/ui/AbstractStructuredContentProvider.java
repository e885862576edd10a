/*
 * Records the viewer and the input each time the viewer's input changes, so subclasses can reach
 * both and can refresh the viewer from any thread. dispose drops both references. After it,
 * getViewer and getCurrentInput return null and a refresh does nothing.
 */
package com.ralnoro.solutions.rcp.commons.ui;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Base of the structured content providers: keeps the viewer it serves.
 */
public abstract class AbstractStructuredContentProvider implements IStructuredContentProvider {

	private StructuredViewer _viewer;
	private Object _input;

	public StructuredViewer getViewer() {
		return _viewer;
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The cast throws ClassCastException if the provider serves a viewer that is not a
		// StructuredViewer.
		_viewer = (StructuredViewer) viewer;
		_input = newInput;
	}

	/** The viewer's input, as last handed to the provider. */
	public Object getCurrentInput() {
		return _input;
	}

	/** Refreshes the viewer served, on the SWT thread. */
	protected void refreshViewerOnSWTThread() {
		SolutionsCommonsUIUtils.refreshViewOnSWTThread(_viewer);
	}

	public void dispose() {
		_viewer = null;
		_input = null;
	}

	/** The elements, or an empty array for null. */
	protected Object[] getSafeArray(Object[] elements) {
		return elements == null ? getSafeArray() : elements;
	}

	/** The elements, or an empty array for null. */
	protected Object[] getSafeArray(Collection<?> elements) {
		return elements == null ? getSafeArray() : elements.toArray();
	}

	/** No elements. */
	protected Object[] getSafeArray() {
		// A new array on every call.
		return new Object[0];
	}
}
