package com.ralnoro.solutions.rcp.commons.ui.jface.viewers;

import org.eclipse.jface.viewers.StructuredViewer;

/**
 * Drives a column viewer: its columns, labels, sorting and search.
 */
public interface IColumnViewerController {

	StructuredViewer getViewer();

	IColumnProvider getColumnProvider();

	void setLabelProvider(ColumnViewerLabelProvider labelProvider);

	void setSearchSupported(boolean supported);

	/** Whether the viewer offers its own find (off where the view's search target searches). */
	void setFindSupported(boolean supported);

	boolean isSearchSupported();

	/** What searches the viewer's elements; null unless search is supported. */
	ColumnViewerSearchTarget getSearchTarget();
}
