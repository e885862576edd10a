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
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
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
	private Object _input;
	private boolean _multiSelectionAllowed = true;
	private ISelection _selection = StructuredSelection.EMPTY;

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

	/** The table's input, handed to its content provider once the table is made. */
	public void setInput(Object input) {
		_input = input;
		if (_controller != null) {
			_controller.getViewer().setInput(input);
		}
	}

	public boolean isMultiSelectionAllowed() {
		return _multiSelectionAllowed;
	}

	/** Whether several rows may be selected; set before the table is made. */
	public void setMultiSelectionAllowed(boolean allowed) {
		_multiSelectionAllowed = allowed;
	}

	/** The table's selection, kept as it changes so that work off the UI thread can read it. */
	public ISelection getSelection() {
		return _selection;
	}

	public void setSelection(ISelection selection) {
		_selection = selection;
		if (_controller != null) {
			_controller.getViewer().setSelection(selection, true);
		}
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
		TableViewer viewer = new TableViewer(container, (_multiSelectionAllowed ? SWT.MULTI : SWT.SINGLE) | SWT.FULL_SELECTION | SWT.BORDER);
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
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				_selection = event.getSelection();
			}
		});
		if (_input != null) {
			viewer.setInput(_input);
			viewer.setSelection(_selection, true);
		}
		return container;
	}

	public IColumnViewerController getController() {
		return _controller;
	}
}
