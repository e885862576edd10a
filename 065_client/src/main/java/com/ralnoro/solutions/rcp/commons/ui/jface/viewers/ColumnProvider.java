package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import java.util.ArrayList;
import java.util.List;

/**
 * The column provider of the commons column viewers: a list of columns.
 */
public class ColumnProvider implements IColumnProvider {

	private final List<ColumnDescriptor> _columns = new ArrayList<ColumnDescriptor>();

	public void addColumn(ColumnDescriptor column) {
		_columns.add(column);
	}

	public ColumnDescriptor[] getColumns() {
		return _columns.toArray(new ColumnDescriptor[_columns.size()]);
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
}
