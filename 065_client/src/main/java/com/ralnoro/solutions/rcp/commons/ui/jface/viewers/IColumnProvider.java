/*
 * The column model a controller reads: the full ordered list, the shown subset, and the listeners
 * to call after changes.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import java.util.List;

/**
 * Holds the columns of a column viewer, in order; its listeners hear of each change of the columns
 * (one added or removed, columns shown or hidden).
 */
public interface IColumnProvider {

	void addColumn(ColumnDescriptor column);

	void removeColumn(ColumnDescriptor column);

	/** Every column, shown or not. */
	List<ColumnDescriptor> getColumns();

	/** The columns that show, in order: the viewer's column indexes. */
	ColumnDescriptor[] getVisibleColumns();

	/**
	 * Each listener is run, with no arguments, on every notification.
	 */
	void addColumnsChangedListener(Runnable listener);

	void removeColumnsChangedListener(Runnable listener);

	/** Tells the listeners that the columns changed, as after columns were shown or hidden. */
	void fireColumnsChanged();
}
