/*
 * Base for drop handling on any column viewer; subclasses supply the drop checks and actions that
 * ViewerDropAdapter leaves abstract.
 */
package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;

/**
 * The drop adapter of a column viewer: a drop's target is the row under it, and its location is
 * before, on or after that row.
 */
public abstract class ColumnViewerDropAdapter extends ViewerDropAdapter {

	protected ColumnViewerDropAdapter(ColumnViewer viewer) {
		super(viewer);
	}
}
