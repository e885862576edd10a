/*
 * Supplies a table viewer to the column-viewer control base. Unlike the checkbox and grid
 * variants, it passes the parent and style to TableViewerController instead of a viewer made here.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.AbstractColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.TableViewerController;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.swt.widgets.Composite;

/**
 * A table viewer control (see the base class): its controller drives a table viewer.
 */
public class TableViewerControl extends AbstractColumnViewerControl {

	/**
	 * Leaves the providers to be set through the base class.
	 */
	public TableViewerControl() {
	}

	public TableViewerControl(IContentProvider contentProvider, IColumnProvider columnProvider, IImageProvider imageProvider) {
		super(contentProvider, columnProvider, imageProvider);
	}

	protected AbstractColumnViewerController createController(Composite parent) {
		return new TableViewerController(parent, getStyle());
	}
}
