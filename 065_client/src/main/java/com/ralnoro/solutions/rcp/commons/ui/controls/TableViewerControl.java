package com.ralnoro.solutions.rcp.commons.ui.controls;

import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnViewerController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A table viewer control: set its content provider, columns, filters and options, then create its
 * container and control; the controller drives the table made. Rows show only what every filter
 * selects.
 */
public class TableViewerControl {

	private IContentProvider _contentProvider;
	private IColumnProvider _columnProvider;
	private final IImageProvider _imageProvider;
	private final List<IFilter> _filters = new ArrayList<IFilter>();
	private boolean _sortingEnabled;
	private boolean _findSupported = true;
	private String[] _findIdentificationColumnIds = new String[0];
	private ColumnViewerController _controller;

	public TableViewerControl() {
		this(null, null, null);
	}

	public TableViewerControl(IContentProvider contentProvider, IColumnProvider columnProvider, IImageProvider imageProvider) {
		_contentProvider = contentProvider;
		_columnProvider = columnProvider;
		_imageProvider = imageProvider;
	}

	public void setContentProvider(IContentProvider contentProvider) {
		_contentProvider = contentProvider;
	}

	public IColumnProvider getColumnProvider() {
		return _columnProvider;
	}

	public void setColumnProvider(IColumnProvider columnProvider) {
		_columnProvider = columnProvider;
	}

	public void addFilter(IFilter filter) {
		_filters.add(filter);
	}

	public void setSortingEnabled(boolean enabled) {
		_sortingEnabled = enabled;
	}

	/** Whether the table offers its own find; off where the view's search target searches. */
	public void setFindSupported(boolean supported) {
		_findSupported = supported;
	}

	/** The columns whose text identifies an element the table's find finds. */
	public void setFindIdentificationColumnIds(String[] ids) {
		_findIdentificationColumnIds = ids;
	}

	/** The container of the table: this control. */
	public TableViewerControl createContainer() {
		return this;
	}

	public Control createControl(Composite parent) {
		// the control fills a bare container that the view made for it
		if (parent.getLayout() == null) {
			parent.setLayout(new FillLayout());
		}
		Composite container = new Composite(parent, SWT.NONE);
		TableColumnLayout layout = new TableColumnLayout();
		container.setLayout(layout);
		TableViewer viewer = new TableViewer(container, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		_controller = new ColumnViewerController(viewer, _columnProvider, layout, _sortingEnabled, _imageProvider);
		_controller.setFindSupported(_findSupported);
		for (final IFilter filter : _filters) {
			viewer.addFilter(new ViewerFilter() {
				public boolean select(Viewer v, Object parentElement, Object element) {
					return filter.select(element);
				}
			});
		}
		viewer.setContentProvider(_contentProvider);
		return container;
	}

	public IColumnViewerController getController() {
		return _controller;
	}
}
