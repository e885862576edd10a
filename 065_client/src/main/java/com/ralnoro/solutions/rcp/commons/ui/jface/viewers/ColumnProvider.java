/*
 * Keeps the columns in an ordered list and runs the Runnable listeners after each add or remove.
 * The visible array, rebuilt on every call, is what viewers index their columns by.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.ListenerList;

/**
 * The column provider of the commons column viewers: a list of columns.
 */
public class ColumnProvider implements IColumnProvider {

	private final List<ColumnDescriptor> _columns = new ArrayList<ColumnDescriptor>();
	private final ListenerList<Runnable> _listeners = new ListenerList<Runnable>();

	public void addColumn(ColumnDescriptor column) {
		// Duplicates are kept, and every add notifies the listeners.
		_columns.add(column);
		fireColumnsChanged();
	}

	public void removeColumn(ColumnDescriptor column) {
		// Removes the first equal entry; the listeners hear only when something was actually
		// removed.
		if (_columns.remove(column)) {
			fireColumnsChanged();
		}
	}

	public List<ColumnDescriptor> getColumns() {
		// Returns a copy, so later adds and removes don't show in a list already returned, and
		// callers cannot change the columns through it.
		return Collections.unmodifiableList(new ArrayList<ColumnDescriptor>(_columns));
	}

	public ColumnDescriptor[] getVisibleColumns() {
		List<ColumnDescriptor> visible = new ArrayList<ColumnDescriptor>();
		for (ColumnDescriptor column : _columns) {
			if (column.isVisible()) {
				visible.add(column);
			}
		}
		return visible.toArray(new ColumnDescriptor[visible.size()]);
	}

	public void addColumnsChangedListener(Runnable listener) {
		_listeners.add(listener);
	}

	public void removeColumnsChangedListener(Runnable listener) {
		_listeners.remove(listener);
	}

	public void fireColumnsChanged() {
		for (Runnable listener : _listeners) {
			listener.run();
		}
	}
}
