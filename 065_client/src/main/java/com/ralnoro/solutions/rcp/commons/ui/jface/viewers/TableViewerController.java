/*
 * Binds the shared column-viewer controller to an SWT table. It creates left-aligned, movable
 * table columns from descriptors, wraps them as viewer columns, and shows the sort column and
 * direction in the table header.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The controller of a table viewer (see the base class): the table shows its header and lines; where
 * the table's parent has no layout of its own, the table fills it and its columns share its width.
 */
public class TableViewerController extends AbstractColumnViewerController {

	public TableViewerController(Composite parent, int style) {
		this(new TableViewer(parent, style));
	}

	public TableViewerController(TableViewer viewer) {
		super(viewer);
		Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// Only an unset layout is replaced, so a parent with its own layout keeps it.
		if (table.getParent().getLayout() == null) {
			table.getParent().setLayout(new TableColumnLayout());
		}
	}

	public TableViewer getViewer() {
		return (TableViewer) super.getViewer();
	}

	public void setLinesVisible(boolean visible) {
		getViewer().getTable().setLinesVisible(visible);
	}

	protected Item createColumn(ColumnDescriptor descriptor) {
		TableColumn column = new TableColumn(getViewer().getTable(), SWT.LEFT);
		column.setText(descriptor.getTitle() == null ? "" : descriptor.getTitle()); //$NON-NLS-1$
		column.setMoveable(true);
		// Starts at weight times 80 pixels but never below the minimum: weight 1 with minimum 50
		// gives 80, weight 3 gives 240, and weight 0 gives the minimum.
		column.setWidth(Math.max(descriptor.getMinimumSize(), descriptor.getWeight() * 80));
		return column;
	}

	protected ViewerColumn createViewerColumn(Item column) {
		return new TableViewerColumn(getViewer(), (TableColumn) column);
	}

	protected Item[] getColumns() {
		return getViewer().getTable().getColumns();
	}

	protected void showSortColumn(Item column, int direction) {
		getViewer().getTable().setSortColumn((TableColumn) column);
		// Table accepts SWT.UP, SWT.DOWN or SWT.NONE here for the header arrow.
		getViewer().getTable().setSortDirection(direction);
	}
}
