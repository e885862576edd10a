/*
 * Supplies a checkbox table viewer to the column-viewer control base. The base class drives
 * content, columns and images; this subclass only chooses the widget, wrapping a
 * CheckboxTableViewer in a TableViewerController.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import com.ralnoro.solutions.rcp.commons.ui.jface.IImageProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.AbstractColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.TableViewerController;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.swt.widgets.Composite;

/**
 * A table viewer control (see the base class) whose rows have check boxes: its viewer is a
 * CheckboxTableViewer.
 */
public class CheckboxTableViewerControl extends AbstractColumnViewerControl {

	public CheckboxTableViewerControl(IContentProvider contentProvider, IColumnProvider columnProvider, IImageProvider imageProvider) {
		super(contentProvider, columnProvider, imageProvider);
	}

	protected AbstractColumnViewerController createController(Composite parent) {
		// JFace's newCheckList adds SWT.CHECK to the style, so each row shows a check box.
		return new TableViewerController(CheckboxTableViewer.newCheckList(parent, getStyle()));
	}
}
