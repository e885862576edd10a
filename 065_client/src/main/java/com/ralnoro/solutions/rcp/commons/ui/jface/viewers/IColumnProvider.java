package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

/**
 * Holds the columns of a column viewer, in order.
 */
public interface IColumnProvider {

	void addColumn(ColumnDescriptor column);

	/** Every column, shown or not. */
	ColumnDescriptor[] getColumns();

	/** The columns that show, in order: the viewer's column indexes. */
	ColumnDescriptor[] getVisibleColumns();
}
