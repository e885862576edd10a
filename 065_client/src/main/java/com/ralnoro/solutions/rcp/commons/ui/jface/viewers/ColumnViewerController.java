package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.commons.internal.ui.jface.viewers.ColumnPersistenceManager;
import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;

import java.util.Comparator;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The controller of a table viewer: one table column for each column that shows (width by its weight),
 * sorting by a clicked header (the column's comparator, else its values in the locale's order; a second
 * click reverses), the label provider, and the search target.
 */
public class ColumnViewerController implements IColumnViewerController {

	private final TableViewer _viewer;
	private final IColumnProvider _columnProvider;
	private ColumnViewerSearchTarget _searchTarget;
	private boolean _searchSupported;
	private boolean _findSupported;
	private ColumnDescriptor _sortColumn;
	private boolean _descending;

	public ColumnViewerController(TableViewer viewer, IColumnProvider columnProvider, TableColumnLayout layout, boolean sortingEnabled, IImageProvider imageProvider) {
		_viewer = viewer;
		_columnProvider = columnProvider;
		_searchTarget = new ColumnViewerSearchTarget(this);
		final Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		for (final ColumnDescriptor descriptor : columnProvider.getVisibleColumns()) {
			final TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(descriptor.getTitle() == null ? "" : descriptor.getTitle());
			column.setMoveable(true);
			layout.setColumnData(column, new ColumnWeightData(descriptor.getWeight() * 10, 50));
			if (sortingEnabled) {
				column.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						sortColumn(descriptor, descriptor == _sortColumn && !_descending);
						table.setSortColumn(column);
						table.setSortDirection(_descending ? SWT.DOWN : SWT.UP);
					}
				});
			}
		}
		ColumnViewerLabelProvider labelProvider = new ColumnViewerLabelProvider(imageProvider);
		labelProvider.setController(this);
		viewer.setLabelProvider(labelProvider);
		table.addDisposeListener(e -> ColumnPersistenceManager.saveColumnState(_columnProvider));
	}

	public StructuredViewer getViewer() {
		return _viewer;
	}

	public IColumnProvider getColumnProvider() {
		return _columnProvider;
	}

	public void setLabelProvider(ColumnViewerLabelProvider labelProvider) {
		_viewer.setLabelProvider(labelProvider);
	}

	public void setSearchSupported(boolean supported) {
		_searchSupported = supported;
	}

	public void setFindSupported(boolean supported) {
		_findSupported = supported;
	}

	public boolean isSearchSupported() {
		return _searchSupported;
	}

	public ColumnViewerSearchTarget getSearchTarget() {
		return _searchTarget;
	}

	/** Sorts the rows by the column's values. */
	public void sortColumn(final ColumnDescriptor descriptor, boolean descending) {
		_sortColumn = descriptor;
		_descending = descending;
		final Comparator values = SolutionsCommonsUtils.getDefaultSASComparator();
		_viewer.setComparator(new ViewerComparator() {
			public int compare(Viewer viewer, Object e1, Object e2) {
				int result = descriptor.getComparator() != null ? descriptor.getComparator().compare(e1, e2)
						: values.compare(descriptor.getCellValue(e1), descriptor.getCellValue(e2));
				return _descending ? -result : result;
			}
		});
	}
}
