/*
 * Column viewer controller built on a Nebula grid tree viewer. The constructor makes the viewer,
 * turns on its header and lines, and gives the parent a tree column layout when it has none. With
 * that layout, the base class sets a weighted share for every column it makes. The remaining
 * methods create, list and mark the tree columns the base class asks for.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.gridviewer;

import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.AbstractColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnDescriptor;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * The controller of a grid tree viewer (see the base class): rows in a tree whose first column holds
 * the expanders; the grid shows its header and lines, and where its parent has no layout of its own,
 * it fills it and its columns share its width.
 */
public class GridTreeViewerController extends AbstractColumnViewerController {

	public GridTreeViewerController(Composite parent, int style) {
		super(new GridTreeViewer(parent, style));
		Tree tree = getViewer().getTree();
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		// A layout the parent already has is kept; unless it is a column layout, the columns keep
		// the fixed widths set in createColumn.
		if (parent.getLayout() == null) {
			parent.setLayout(new TreeColumnLayout());
		}
	}

	public GridTreeViewer getViewer() {
		return (GridTreeViewer) super.getViewer();
	}

	public void setLinesVisible(boolean visible) {
		getViewer().getTree().setLinesVisible(visible);
	}

	protected Item createColumn(ColumnDescriptor descriptor) {
		TreeColumn column = new TreeColumn(getViewer().getTree(), SWT.LEFT);
		column.setText(descriptor.getTitle() == null ? "" : descriptor.getTitle()); //$NON-NLS-1$
		// The tree column, which holds the expanders, stays in place; the other columns can be
		// dragged.
		column.setMoveable(!descriptor.isTreeColumn());
		// Fixed width of 80 pixels per unit of weight, but not below the minimum: weight 2 with
		// minimum 100 gives 160.
		column.setWidth(Math.max(descriptor.getMinimumSize(), descriptor.getWeight() * 80));
		return column;
	}

	protected ViewerColumn createViewerColumn(Item column) {
		return new TreeViewerColumn(getViewer(), (TreeColumn) column);
	}

	protected Item[] getColumns() {
		return getViewer().getTree().getColumns();
	}

	protected void showSortColumn(Item column, int direction) {
		getViewer().getTree().setSortColumn((TreeColumn) column);
		getViewer().getTree().setSortDirection(direction);
	}
}
