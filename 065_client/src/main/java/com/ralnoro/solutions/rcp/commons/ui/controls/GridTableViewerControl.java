/*
 * Supplies a Nebula GridTableViewer, wrapped in a TableViewerController, to the column-viewer
 * control base. It relies on the base class's no-argument constructor, so providers are set
 * through the base.
 */
package com.ralnoro.solutions.rcp.commons.ui.controls;

import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.AbstractColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.TableViewerController;

import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Composite;

/**
 * A column viewer control (see the base class) whose rows show in a grid table viewer.
 */
public class GridTableViewerControl extends AbstractColumnViewerControl {

	protected AbstractColumnViewerController createController(Composite parent) {
		return new TableViewerController(new GridTableViewer(parent, getStyle()));
	}
}
