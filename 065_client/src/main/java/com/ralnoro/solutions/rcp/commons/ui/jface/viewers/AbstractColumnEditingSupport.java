/*
 * Column-aware editing callbacks. The controller calls createEditingSupport once for each column
 * it builds. The JFace editing support returned forwards each of its four calls to the abstract
 * methods, together with the descriptor of that column, so one instance can serve many columns.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;

/**
 * How the cells of a column are edited: whether a row's cell may be edited, the cell editor, the
 * value it starts with and what its value does to the row. The controller of the viewer hands it the
 * column's descriptor with each call.
 */
public abstract class AbstractColumnEditingSupport {

	public abstract boolean canEdit(ColumnDescriptor column, Object element);

	public abstract CellEditor getCellEditor(ColumnViewer viewer, ColumnDescriptor column, Object element);

	public abstract Object getValue(ColumnDescriptor column, Object element);

	public abstract void setValue(ColumnDescriptor column, Object element, Object value);

	/** The viewer's editing support of the column. */
	EditingSupport createEditingSupport(ColumnViewer viewer, final ColumnDescriptor column) {
		// Each call makes a new adapter bound to one descriptor; it is package-private and is
		// called by the column viewer controller when it builds the column.
		return new EditingSupport(viewer) {
			protected boolean canEdit(Object element) {
				return AbstractColumnEditingSupport.this.canEdit(column, element);
			}

			protected CellEditor getCellEditor(Object element) {
				// getViewer here is the EditingSupport's own method, giving the viewer passed in
				// at construction.
				return AbstractColumnEditingSupport.this.getCellEditor(getViewer(), column, element);
			}

			protected Object getValue(Object element) {
				return AbstractColumnEditingSupport.this.getValue(column, element);
			}

			protected void setValue(Object element, Object value) {
				AbstractColumnEditingSupport.this.setValue(column, element, value);
			}
		};
	}
}
