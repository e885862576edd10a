/*
 * Shared controller for JFace column viewers. Setting a column provider registers a listener that
 * rebuilds every column whenever the provider's columns change. A rebuild disposes the old widget
 * columns, makes one per visible descriptor through the subclass, gives each its weight, sort
 * click handler and editing support, and applies the label provider again. Sorting installs a
 * viewer comparator for the chosen column and marks its header. Filters are wrapped as viewer
 * filters, and when the viewer's control is disposed the listener is removed and the column state
 * saved.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.commons.internal.ui.jface.viewers.ColumnPersistenceManager;
import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.layout.AbstractColumnLayout;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;

/**
 * The controller of a column viewer: one viewer column for each column of the column provider that
 * shows, made again whenever the columns change (width by the column's weight where the viewer's
 * parent lays its columns out, else a fixed width), cells labelled by the label provider and edited
 * by the column's editing support; sorting by a clicked header (the column's comparator, else its
 * values in the locale's order; a second click reverses), filters, and the search and find targets.
 * The column state is saved when the viewer goes.
 */
public abstract class AbstractColumnViewerController implements IColumnViewerController {

	private final ColumnViewer _viewer;
	/**
	 * Two separate targets; the supported flags below are only stored and reported, and do not
	 * change either target.
	 */
	private final ColumnViewerSearchTarget _searchTarget = new ColumnViewerSearchTarget(this);
	private final ColumnViewerSearchTarget _findTarget = new ColumnViewerSearchTarget(this);
	/**
	 * Keeps the wrapper made for each filter, so removeFilter can find the ViewerFilter that was
	 * added to the viewer.
	 */
	private final Map<IFilter, ViewerFilter> _filters = new LinkedHashMap<IFilter, ViewerFilter>();
	private final Runnable _columnsListener = new Runnable() {
		public void run() {
			createColumns();
		}
	};
	private IColumnProvider _columnProvider;
	private IImageProvider _imageProvider;
	private ColumnViewerLabelProvider _labelProvider;
	private boolean _searchSupported;
	private boolean _findSupported;
	private boolean _sortingEnabled;
	private ColumnDescriptor _sortColumn;
	private boolean _descending;

	protected AbstractColumnViewerController(ColumnViewer viewer) {
		_viewer = viewer;
		// Runs when the control is disposed; with no column provider set there is nothing to
		// remove or save.
		viewer.getControl().addDisposeListener(e -> {
			if (_columnProvider != null) {
				_columnProvider.removeColumnsChangedListener(_columnsListener);
				ColumnPersistenceManager.saveColumnState(_columnProvider);
			}
		});
	}

	/** Makes a widget column for the descriptor, last, with its title and a width of its own. */
	protected abstract Item createColumn(ColumnDescriptor descriptor);

	/** The viewer column over the widget column. */
	protected abstract ViewerColumn createViewerColumn(Item column);

	/** The widget columns, in the order they were made. */
	protected abstract Item[] getColumns();

	/** Whether lines part the rows and columns. */
	public abstract void setLinesVisible(boolean visible);

	/** Marks the column as the one the rows are sorted by, in the direction (SWT.UP or SWT.DOWN). */
	protected abstract void showSortColumn(Item column, int direction);

	public ColumnViewer getViewer() {
		return _viewer;
	}

	public IColumnProvider getColumnProvider() {
		return _columnProvider;
	}

	/** The columns shown, from now on as they change. */
	public void setColumnProvider(IColumnProvider columnProvider) {
		// The previous provider stops being heard; the new one is heard from now on, and the
		// columns are built at once.
		if (_columnProvider != null) {
			_columnProvider.removeColumnsChangedListener(_columnsListener);
		}
		_columnProvider = columnProvider;
		columnProvider.addColumnsChangedListener(_columnsListener);
		createColumns();
	}

	/** The images of the columns that show images and have no image provider of their own. */
	public void setImageProvider(IImageProvider imageProvider) {
		// Read only when the default label provider is made, at the first column build with no
		// label provider set, so it takes effect only if set before setColumnProvider.
		_imageProvider = imageProvider;
	}

	public void setLabelProvider(ColumnViewerLabelProvider labelProvider) {
		_labelProvider = labelProvider;
		_viewer.setLabelProvider(labelProvider);
	}

	private void createColumns() {
		if (_viewer.getControl().isDisposed()) {
			return;
		}
		// Redraw is off during the rebuild, so the table is not painted with some columns gone and
		// others not yet made; finally turns it back on even on failure.
		_viewer.getControl().setRedraw(false);
		try {
			for (Item column : getColumns()) {
				column.dispose();
			}
			if (_labelProvider == null) {
				_labelProvider = new ColumnViewerLabelProvider(_imageProvider, this);
			}
			Composite parent = _viewer.getControl().getParent();
			for (final ColumnDescriptor descriptor : _columnProvider.getVisibleColumns()) {
				Item column = createColumn(descriptor);
				// Only a column layout on the parent gets weights: weight 3 with minimum 50
				// becomes ColumnWeightData(30, 50).
				if (parent.getLayout() instanceof AbstractColumnLayout) {
					((AbstractColumnLayout) parent.getLayout()).setColumnData(column,
							new ColumnWeightData(descriptor.getWeight() * 10, descriptor.getMinimumSize()));
				}
				column.addListener(SWT.Selection, e -> {
					if (_sortingEnabled) {
						// The first click on a column sorts ascending, a click on the column
						// sorted ascending sorts descending, and a click when it is descending
						// sorts ascending again; columns are compared by identity.
						sort(descriptor, descriptor == _sortColumn && !_descending);
					}
				});
				ViewerColumn viewerColumn = createViewerColumn(column);
				if (descriptor.getEditingSupport() != null) {
					viewerColumn.setEditingSupport(descriptor.getEditingSupport().createEditingSupport(_viewer, descriptor));
				}
				// Rebuilt columns get the sort marker back, because the previously marked column
				// was disposed.
				if (descriptor == _sortColumn) {
					showSortColumn(column, _descending ? SWT.DOWN : SWT.UP);
				}
			}
			// puts the label provider on the new columns
			_viewer.setLabelProvider(_labelProvider);
			parent.layout(true);
		} finally {
			_viewer.getControl().setRedraw(true);
		}
		// Skipped without input; with input the rows are drawn again in the new columns.
		if (_viewer.getInput() != null) {
			_viewer.refresh();
		}
	}

	public void setSortingEnabled(boolean enabled) {
		_sortingEnabled = enabled;
	}

	/** Sorts the rows by the column of this id, in ascending order. */
	public void sortColumn(String columnId) {
		ColumnDescriptor descriptor = ColumnUtils.getColumnByID(_columnProvider, columnId);
		if (descriptor != null) {
			// Always ascending; a null descriptor leaves the sort as it was.
			sort(descriptor, false);
		}
	}

	private void sort(final ColumnDescriptor descriptor, boolean descending) {
		_sortColumn = descriptor;
		_descending = descending;
		final Comparator values = SolutionsCommonsUtils.getDefaultSASComparator();
		_viewer.setComparator(new ViewerComparator() {
			public int compare(Viewer viewer, Object e1, Object e2) {
				// A column's own comparator compares whole rows; otherwise the cell values go
				// through the shared default comparator. The result is negated when descending.
				int result = descriptor.getComparator() != null ? descriptor.getComparator().compare(e1, e2)
						: values.compare(descriptor.getCellValue(e1), descriptor.getCellValue(e2));
				return _descending ? -result : result;
			}
		});
		// The header is found by position, which holds because getColumns lists the columns in the
		// order they were made from getVisibleColumns; a sort column that is not visible still
		// sorts the rows but marks no header.
		int index = java.util.Arrays.asList(_columnProvider.getVisibleColumns()).indexOf(descriptor);
		if (index >= 0) {
			showSortColumn(getColumns()[index], descending ? SWT.DOWN : SWT.UP);
		}
	}

	public void addFilter(final IFilter filter) {
		ViewerFilter viewerFilter = new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				return filter.select(element);
			}
		};
		_filters.put(filter, viewerFilter);
		_viewer.addFilter(viewerFilter);
	}

	public void removeFilter(IFilter filter) {
		ViewerFilter viewerFilter = _filters.remove(filter);
		if (viewerFilter != null) {
			_viewer.removeFilter(viewerFilter);
		}
	}

	public void setSearchSupported(boolean supported) {
		_searchSupported = supported;
	}

	public boolean isSearchSupported() {
		return _searchSupported;
	}

	public ColumnViewerSearchTarget getSearchTarget() {
		return _searchTarget;
	}

	public void setFindSupported(boolean supported) {
		_findSupported = supported;
	}

	public boolean isFindSupported() {
		return _findSupported;
	}

	public ColumnViewerSearchTarget getFindTarget() {
		return _findTarget;
	}
}
