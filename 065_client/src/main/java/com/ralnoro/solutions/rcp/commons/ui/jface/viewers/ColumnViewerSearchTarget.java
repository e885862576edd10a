package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;

/**
 * Searches a column viewer's elements: an element is found when the text of one of its identification
 * columns (all columns if none are named) holds the searched text, case aside.
 */
public class ColumnViewerSearchTarget {

	private final IColumnViewerController _controller;
	private String[] _identificationColumnIds = new String[0];
	private String _elementName;

	public ColumnViewerSearchTarget(IColumnViewerController controller) {
		_controller = controller;
	}

	public void setIdentificationColumnIds(String[] ids) {
		_identificationColumnIds = ids;
	}

	public String getElementName() {
		return _elementName;
	}

	public void setElementName(String elementName) {
		_elementName = elementName;
	}

	public List<Object> search(String text) {
		StructuredViewer viewer = _controller.getViewer();
		Object[] elements = ((IStructuredContentProvider) viewer.getContentProvider()).getElements(viewer.getInput());
		String wanted = text.toLowerCase(Locale.getDefault());
		List<Object> found = new ArrayList<Object>();
		for (Object element : elements) {
			for (ColumnDescriptor column : getColumns()) {
				Object value = column.getCellValue(element);
				if (value != null && value.toString().toLowerCase(Locale.getDefault()).contains(wanted)) {
					found.add(element);
					break;
				}
			}
		}
		return found;
	}

	private List<ColumnDescriptor> getColumns() {
		List<ColumnDescriptor> columns = new ArrayList<ColumnDescriptor>();
		for (ColumnDescriptor column : _controller.getColumnProvider().getColumns()) {
			if (_identificationColumnIds.length == 0) {
				columns.add(column);
			}
			for (String id : _identificationColumnIds) {
				if (id.equals(column.getID())) {
					columns.add(column);
				}
			}
		}
		return columns;
	}
}
