package com.ralnoro.solutions.rcp.commons.ui.controls;

import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnViewerController;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A table viewer control: set its content provider, columns and options, then create its container
 * and control; the controller drives the table made.
 */
public class TableViewerControl {

	private IContentProvider _contentProvider;
	private IColumnProvider _columnProvider;
	private boolean _sortingEnabled;
	private boolean _findSupported = true;
	private ColumnViewerController _controller;
	private Composite _container;

	public void setContentProvider(IContentProvider contentProvider) {
		_contentProvider = contentProvider;
	}

	public void setColumnProvider(IColumnProvider columnProvider) {
		_columnProvider = columnProvider;
	}

	public void setSortingEnabled(boolean enabled) {
		_sortingEnabled = enabled;
	}

	/** Whether the table offers its own find; off where the view's search target searches. */
	public void setFindSupported(boolean supported) {
		_findSupported = supported;
	}

	public boolean isFindSupported() {
		return _findSupported;
	}

	/** The container of the table: this control. */
	public TableViewerControl createContainer() {
		return this;
	}

	public Control createControl(Composite parent) {
		_container = new Composite(parent, SWT.NONE);
		TableColumnLayout layout = new TableColumnLayout();
		_container.setLayout(layout);
		TableViewer viewer = new TableViewer(_container, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		_controller = new ColumnViewerController(viewer, _columnProvider, layout, _sortingEnabled);
		viewer.setContentProvider(_contentProvider);
		return _container;
	}

	public IColumnViewerController getController() {
		return _controller;
	}
}
