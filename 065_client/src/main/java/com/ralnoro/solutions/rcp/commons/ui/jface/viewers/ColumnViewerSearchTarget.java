/*
 * Searches the elements that the viewer's content provider gives for its input. It keeps those
 * whose text in an identification column contains the search text, ignoring case, and that also
 * pass every option the search container has picked. The viewer and column provider are fetched
 * from the controller on each call, so changes to either are seen by the next search.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.ralnoro.solutions.rcp.commons.ui.search.AbstractFindTargetExtension;
import com.ralnoro.solutions.rcp.commons.ui.search.IFindContainer;
import com.ralnoro.solutions.rcp.commons.ui.search.ISearchContainer;
import com.ralnoro.solutions.rcp.commons.ui.search.SearchSelection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;

/**
 * Searches a column viewer's elements: an element is found when the text of one of its identification
 * columns (all columns if none are named) holds the searched text, case aside. With an extension, the
 * options picked in the search narrow what is found.
 */
public class ColumnViewerSearchTarget {

	private final IColumnViewerController _controller;
	/**
	 * An empty array means every column identifies an element, hidden columns included.
	 */
	private String[] _identificationColumnIds = new String[0];
	private String _elementName;
	private AbstractFindTargetExtension _extension;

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

	public AbstractFindTargetExtension getExtension() {
		return _extension;
	}

	public void setExtension(AbstractFindTargetExtension extension) {
		_extension = extension;
	}

	public StructuredViewer getViewer() {
		return _controller.getViewer();
	}

	/** What a search looks through: the viewer's input. */
	public Object getScope() {
		return _controller.getViewer().getInput();
	}

	public List<Object> search(String text) {
		return search(text, null);
	}

	/**
	 * The elements whose identification holds the text (any element for an empty text) and that pass
	 * what the container picks in each option, when it shows the options.
	 */
	public List<Object> search(String text, ISearchContainer container) {
		StructuredViewer viewer = _controller.getViewer();
		// The content provider must be an IStructuredContentProvider and the text must not be
		// null; found elements keep the order the provider returns.
		Object[] elements = ((IStructuredContentProvider) viewer.getContentProvider()).getElements(viewer.getInput());
		// Both sides are lowered with the default locale, so "Ab" matches a cell "CABLE" because
		// "cable" contains "ab".
		String wanted = text.toLowerCase(Locale.getDefault());
		List<SearchSelection> selections = new ArrayList<SearchSelection>();
		// Options count only when the container is a find container that shows them; otherwise the
		// list stays empty and the text alone decides.
		if (container instanceof IFindContainer && ((IFindContainer) container).isOptionsActive()) {
			selections = ((IFindContainer) container).getSelectedOptions();
		}
		List<Object> found = new ArrayList<Object>();
		for (Object element : elements) {
			if (!matchesText(element, wanted)) {
				continue;
			}
			boolean match = true;
			for (SearchSelection selection : selections) {
				// Every selection must match, so a single false rejects the element; with no
				// selections, every text match is kept.
				match &= selection.isMatch(element, container);
			}
			if (match) {
				found.add(element);
			}
		}
		return found;
	}

	private boolean matchesText(Object element, String wanted) {
		if (wanted.isEmpty()) {
			return true;
		}
		for (ColumnDescriptor column : getColumns()) {
			Object value = column.getCellValue(element);
			if (value != null && value.toString().toLowerCase(Locale.getDefault()).contains(wanted)) {
				return true;
			}
		}
		return false;
	}

	private List<ColumnDescriptor> getColumns() {
		List<ColumnDescriptor> columns = new ArrayList<ColumnDescriptor>();
		for (ColumnDescriptor column : _controller.getColumnProvider().getColumns()) {
			// With ids {"name"} and columns name and date, only name is searched. An id that names
			// no column is ignored, and columns come in the provider's order.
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
